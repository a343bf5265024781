// Stand-in for Minecraft's InGameHud (class_329): renders the experience bar, centred at the bottom of the window.
package net.minecraft;

public class class_329 {
    private static final class_2960 EXPERIENCE_BAR = class_2960.method_60655("minecraft", "hud/experience_bar_background");

    public void method_1753(class_332 context) {
        method_1754(context, class_310.method_1551().method_22683().method_4486() / 2 - 91);
    }

    private void method_1754(class_332 context, int x) {
        context.method_25302(EXPERIENCE_BAR, x, class_310.method_1551().method_22683().method_4502() - 29, 0, 0, 182, 5);
    }
}
