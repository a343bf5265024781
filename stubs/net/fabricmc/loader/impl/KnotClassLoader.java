// Stand-in for Fabric Loader's class loader: loads game and mod classes child-first through the real Mixin transformer.
package net.fabricmc.loader.impl;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class KnotClassLoader extends ClassLoader {
    static KnotClassLoader instance;
    private IMixinTransformer transformer;
    private boolean booting;

    public KnotClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Only names under these prefixes are read and run through Mixin here; Fabric's Knot
        // loader decides by where a class comes from, not by its package.
        if (!name.matches("(net\\.minecraft|com\\.mojang|net\\.fabricmc\\.api|net\\.fabricmc\\.fabric|com\\.example)\\..*")) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] b = bytes(name);
                // Mixin boots lazily on the first matching class here, whereas Fabric Loader sets
                // Mixin up before any game class is loaded.
                if (transformer == null && !booting) boot();
                if (transformer != null) b = transformer.transformClassBytes(name, name, b);
                c = defineClass(name, b, 0, b.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (var in = KnotClassLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    boolean isDefined(String name) {
        return findLoadedClass(name) != null;
    }

    private void boot() {
        booting = true;
        try {
            MixinBootstrap.init();
            for (var cfg : FabricLoaderImpl.MOD.getAsJsonArray("mixins")) Mixins.addConfiguration(cfg.getAsString());
            var m = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
            m.setAccessible(true);
            m.invoke(null, Phase.INIT);
            m.invoke(null, Phase.DEFAULT);
            transformer = MixinServiceKnot.factory.createTransformer();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            booting = false;
        }
    }
}
