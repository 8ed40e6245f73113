// Stand-in for Fabric Loader's marker of a side-only class.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
