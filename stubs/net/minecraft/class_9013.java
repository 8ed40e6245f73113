// Stand-in for Minecraft's score, read and written.
package net.minecraft;

public class class_9013 {
	private int value;

	public int method_55409() {
		return value;
	}

	public void method_55410(int value) {
		this.value = value;
	}

	public int method_55397() {
		return value;
	}
}
