// Stand-in for the device's EGL (test classpath only): Robolectric takes this class from android-all, whose EGL natives
// throw. getEGL() answers as a phone with one 8-bit RGBA config would, so that libGDX's AndroidGraphics can start.
package javax.microedition.khronos.egl;

import com.google.android.gles_jni.EGLContextImpl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglChooseConfig":
                        if (args[2] != null) ((EGLConfig[]) args[2])[0] = new EGLConfig() { };
                        ((int[]) args[4])[0] = 1;
                        return true;
                    case "eglGetConfigAttrib":
                        ((int[]) args[3])[0] = 8;
                        return true;
                    case "eglGetDisplay":
                        return new EGLDisplay() { };
                    case "eglGetCurrentContext":
                        return new EGLContextImpl(1);
                    default:
                        return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
