// Stand-in for the capture SDK's native core: the font objects that DSConfigurationUtils hands
// out, named and sized by capture-core.properties (assets/valvono/fonts/<name>.ttf).
package de.capturecore;

import de.valvono.ui.objects.Font;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

@Implements(value = Font.class, isInAndroidSdk = false)
public class ShadowFont {

    private static final List<String[]> FONTS = new ArrayList<>();

    @RealObject
    private Font realFont;

    /** A font of the given kind (main, secondary, tutorial) and size (small, normal, big). */
    static synchronized Font font(String kind, String size) {
        String name = NativeCore.setting("font." + kind);
        FONTS.add(new String[]{name.isEmpty() ? NativeCore.setting("font.main") : name, NativeCore.setting("font." + size)});
        return new Font(FONTS.size());
    }

    private String[] entry() {
        synchronized (ShadowFont.class) {
            return FONTS.get((int) realFont.nativeObj - 1);
        }
    }

    @Implementation
    protected String getName() {
        return entry()[0];
    }

    @Implementation
    protected int getSize() {
        return Integer.parseInt(entry()[1]);
    }
}
