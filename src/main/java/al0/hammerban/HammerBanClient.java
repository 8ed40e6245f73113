/*
 * Client-only entry point whose initializer is empty, so nothing is set up here.
 */
package al0.hammerban;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class HammerBanClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
