// Stand-in for Minecraft's MutableText (class_5250): a literal string; formatting has no effect on the console.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String string;

    class_5250(String string) {
        this.string = string;
    }

    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        return this;
    }

    @Override
    public String getString() {
        return string;
    }
}
