// Stand-in for Minecraft's hostile mob.
package net.minecraft;

public class class_1588 extends class_1309 {
}
