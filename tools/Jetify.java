/*
 * Copies the jar named by the first argument to the path named by the second, entry by entry in
 * input order. Each .class entry is read with ASM and passed through a ClassRemapper whose
 * Remapper sends every internal class name through map, so the type names in that class's bytecode
 * that begin with one of MAP's left-hand prefixes get the right-hand prefix instead. All other
 * entries are written back byte for byte.
 */
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Rewrites android.support.* references in a jar to their AndroidX names (no Jetifier is served). */
public class Jetify {
    /**
     * Rows are tried top to bottom and the first prefix match wins, so each full class name sits
     * above any shorter prefix that also matches it. For example,
     * android/support/v4/app/FragmentActivity hits its own row before the Fragment row, and
     * android/support/v4/app/NotificationCompat falls through to the package row and becomes
     * androidx/core/app/NotificationCompat.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
        {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
        {"android/support/v4/app/FragmentTransaction", "androidx/fragment/app/FragmentTransaction"},
        {"android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/app/", "androidx/core/app/"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/widget/", "androidx/appcompat/widget/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/DrawerLayout", "androidx/drawerlayout/widget/DrawerLayout"},
        {"android/support/v4/widget/SwipeRefreshLayout", "androidx/swiperefreshlayout/widget/SwipeRefreshLayout"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/design/widget/", "com/google/android/material/"},
    };

    /**
     * A name matching no row comes back unchanged, so classes outside MAP keep their names.
     */
    static String map(String name) {
        for (String[] m : MAP) {
            if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
        }
        return name;
    }

    public static void main(String[] args) throws IOException {
        // ClassRemapper calls this for the internal names it meets, and Remapper builds the
        // descriptors and signatures it rewrites from these, so field and method types are renamed
        // as well.
        Remapper remapper = new Remapper() {
            @Override public String map(String internalName) { return Jetify.map(internalName); }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            // Each entry gets a fresh ZipEntry carrying only the input name, so sizes, times and
            // compression from the input jar are not kept.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(bytes);
                    // With flag 0, ASM computes no frames or stack sizes. The ones the reader
                    // visits are written out with their type names remapped.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
