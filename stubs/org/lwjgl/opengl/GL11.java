/*
 * Stand-in for LWJGL 2's OpenGL binding, the host's renderer: the calls the add-on makes, which
 * draw nothing here.
 */
package org.lwjgl.opengl;

public class GL11 {
	public static final int GL_TEXTURE_2D = 3553;

	public static void glPushMatrix() {
	}

	public static void glPopMatrix() {
	}

	public static void glScalef(float x, float y, float z) {
	}

	public static void glTranslatef(float x, float y, float z) {
	}

	public static void glRotatef(float angle, float x, float y, float z) {
	}

	public static void glBindTexture(int target, int texture) {
	}

	public static void glColor4f(float r, float g, float b, float a) {
	}
}
