// Stand-in for the device's GPU (test classpath only): a Robolectric shadow of android.opengl.GLES20 for the calls of
// libGDX's AndroidGL20 whose no-op answer would stop it. Ids come from a counter, shaders compile, programs link and
// framebuffers are complete; every other GL call stays a no-op.
package com.zentafen.three.game.device;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGLES20 {
    private static int lastId;

    private static void ids(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) ids[offset + i] = ++lastId;
    }

    @Implementation
    protected static void glGenTextures(int n, int[] textures, int offset) {
        ids(n, textures, offset);
    }

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        ids(n, buffers, offset);
    }

    @Implementation
    protected static void glGenFramebuffers(int n, int[] framebuffers, int offset) {
        ids(n, framebuffers, offset);
    }

    @Implementation
    protected static void glGenRenderbuffers(int n, int[] renderbuffers, int offset) {
        ids(n, renderbuffers, offset);
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return ++lastId;
    }

    @Implementation
    protected static int glCreateProgram() {
        return ++lastId;
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected static int glCheckFramebufferStatus(int target) {
        return GLES20.GL_FRAMEBUFFER_COMPLETE;
    }

    @Implementation
    protected static String glGetString(int name) {
        return "";
    }
}
