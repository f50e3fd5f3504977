/*
 * Stand-in for the GL renderer, which does not exist under Robolectric. It answers what the app
 * and libGDX ask of Gdx.graphics (size, delta time, GL 1.x, no GL 2.0) and of GL 1.x: it draws
 * nothing, records each GL call with its arguments, names new textures as a GL does and answers
 * every other call with zero. It also holds the input processor that Gdx.input is given, so
 * touches can be delivered to it.
 */
package com.privitra.s7EdgeLiveWallpaper.standin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class StandInRenderer implements InvocationHandler {
    /** Each GL call: its name, then its arguments. */
    public final List<Object[]> calls = new ArrayList<Object[]>();
    public final GL10 gl = proxy(GL10.class);
    public InputProcessor inputProcessor;
    public float deltaTime;
    private final int width, height;
    private int textures;

    public StandInRenderer(int width, int height, float deltaTime) {
        this.width = width;
        this.height = height;
        this.deltaTime = deltaTime;
    }

    /** Sets Gdx.graphics, Gdx.gl, Gdx.gl10 and Gdx.input to this stand-in. */
    public StandInRenderer install() {
        Gdx.graphics = proxy(Graphics.class);
        Gdx.input = proxy(Input.class);
        Gdx.gl = gl;
        Gdx.gl10 = gl;
        Gdx.gl11 = null;
        Gdx.gl20 = null;
        return this;
    }

    private <T> T proxy(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (proxy == gl) {
            List<Object> call = new ArrayList<Object>();
            call.add(name);
            if (args != null) {
                for (Object arg : args) {
                    call.add(arg);
                }
            }
            calls.add(call.toArray());
        }
        if (name.equals("getWidth")) return width;
        if (name.equals("getHeight")) return height;
        // Every frame gets this same delta, while libGDX's Graphics measures the real time between
        // frames.
        if (name.equals("getDeltaTime") || name.equals("getRawDeltaTime")) return deltaTime;
        if (name.equals("getGL10") || name.equals("getGLCommon")) return gl;
        if (name.equals("getInputProcessor")) return inputProcessor;
        if (name.equals("setInputProcessor")) inputProcessor = (InputProcessor) args[0];
        if (name.equals("glGenTextures")) {
            IntBuffer names = (IntBuffer) args[1];
            for (int i = 0; i < (Integer) args[0]; i++) {
                names.put(names.position() + i, ++textures);
            }
        }
        // Only GL calls are logged; Graphics and Input calls just get answers.
        return zero(method.getReturnType());
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        // Calls that return an object, glGetString among them, get null here, where a real GL
        // gives a string; Object's own methods on these proxies also get 0, false or null.
        return null;
    }
}
