/*
 * Hides android.os.Build from lookups through the test JVM's system class loader and defers every
 * other class to the parent loader.
 */
package com.pelvolin.volunteer_dy;

/**
 * The test JVM's system class loader. It hides android.os.Build from code that looks it up by name in the system
 * class loader (RxJava's and Conscrypt's platform checks): the android-all jar on the test class path is not
 * instrumented there, so its Build cannot initialize. Robolectric's sandbox loads its own instrumented copy.
 */
public class TestSystemClassLoader extends ClassLoader {
    public TestSystemClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // The prefix test also catches the nested classes, such as android.os.Build$VERSION,
        // because their binary names start with the same text.
        if (name.startsWith("android.os.Build")) throw new ClassNotFoundException(name);
        return super.loadClass(name, resolve);
    }
}
