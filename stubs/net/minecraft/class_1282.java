// Stand-in for Minecraft's damage source: method_5529 is the attacker, or null.
package net.minecraft;

public record class_1282(class_1309 method_5529) {
}
