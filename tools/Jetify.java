/*
 * Walks each directory given on the command line, hands the bytes of every .class file below it to
 * rewrite, and writes the file back only when rewrite reports a change. rewrite copies the class
 * header and constant pool entry by entry and passes each UTF-8 constant through map, which swaps
 * support-library prefixes for AndroidX ones using the MAP table. Everything after the constant
 * pool is copied byte for byte.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * Rewrites the support-library names in compiled classes to their AndroidX names (what Gradle's
 * Jetifier does for an app): SmartRefreshLayout 2.x on Maven Central is built against
 * android.support.*, which an AndroidX app does not have. Only the constant pool changes.
 * Usage: java tools/Jetify.java DIR...   (every .class below each DIR, in place)
 */
public class Jetify {
    /**
     * Order matters: map takes the first entry whose prefix matches, so the ViewPager and
     * CoordinatorLayout entries must precede the broader v4/view/ and design/widget/ prefixes;
     * otherwise android/support/v4/view/ViewPager would become androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/", "com/google/android/material/appbar/"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            try (var files = Files.walk(Paths.get(dir))) {
                // Casting the stream's iterator to Iterable allows a plain loop, so IOException
                // from reading or writing propagates out of main.
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(p);
                    byte[] out = rewrite(in);
                    if (out != null) Files.write(p, out);
                }
            }
        }
    }

    /**
     * Scans left to right, replacing each matched prefix and skipping past it, else copying one
     * character; e.g. Landroid/support/v4/app/Fragment; becomes Landroidx/fragment/app/Fragment;.
     */
    static String map(String s) {
        if (!s.contains("android/support/")) return s;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            String hit = null;
            for (String[] m : MAP) if (s.startsWith(m[0], i)) { hit = m[0]; sb.append(m[1]); break; }
            if (hit != null) i += hit.length(); else sb.append(s.charAt(i++));
        }
        return sb.toString();
    }

    /** Returns the rewritten class, or null when nothing changed. */
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        // Magic number, minor and major version are copied unchanged; pool entries are numbered 1
        // to count-1.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the same length-prefixed modified UTF-8 form as
                    // class files.
                    String s = in.readUTF();
                    String m = map(s);
                    changed |= !m.equals(s);
                    out.writeUTF(m);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // Long and double constants occupy two pool slots, so the following index holds no
                // entry and is skipped.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                default: throw new IOException("unknown constant tag " + tag);
            }
        }
        if (!changed) return null;
        // Only pool contents changed, never indices or count, so the remaining fields, methods and
        // attributes stay valid when copied verbatim.
        in.transferTo(out);
        out.flush();
        return bos.toByteArray();
    }
}
