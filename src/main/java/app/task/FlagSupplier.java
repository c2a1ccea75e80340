/*
 * Supplies flag values on demand: each shared instance holds a fixed index, and get() switches on
 * it to read one boolean flag, or for index 0 a numeric flag narrowed to int. Every branch first
 * loads Flags.ALL and calls get() on the t field of a companion class before reading the value.
 * isMainThread is a separate static helper that compares the current thread's looper with the main
 * looper.
 */
package app.task;

import android.os.Looper;

import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.q8_2;
import com.google.android.gms.internal.measurement.r7_2;

import java.util.List;

public final class FlagSupplier implements ValueSource {
    public static final FlagSupplier NUMERIC_FLAG = new FlagSupplier(0);
    public static final FlagSupplier PRIMARY_THIRD_FLAG = new FlagSupplier(1);
    public static final FlagSupplier PRIMARY_FIRST_FLAG = new FlagSupplier(2);
    public static final FlagSupplier PRIMARY_FOURTH_FLAG = new FlagSupplier(3);
    public static final FlagSupplier PRIMARY_SECOND_FLAG = new FlagSupplier(4);
    public static final FlagSupplier PRIMARY_SIXTH_FLAG = new FlagSupplier(5);
    public static final FlagSupplier PRIMARY_FIFTH_FLAG = new FlagSupplier(6);
    public static final FlagSupplier SECONDARY_FIRST_FLAG = new FlagSupplier(7);
    public static final FlagSupplier TERTIARY_FLAG = new FlagSupplier(8);
    public static final FlagSupplier QUATERNARY_FLAG = new FlagSupplier(9);
    public static final FlagSupplier SECONDARY_SECOND_FLAG = new FlagSupplier(10);
    /**
     * Set through the constants above: 0 reads the numeric flag, 1 through 9 each pick one boolean
     * flag, and 10 or any other value lands in the default branch.
     */
    public final int index;

    public FlagSupplier(int index) {
        this.index = index;
    }

    @Override
    public Object get() {
        switch (this.index) {
            // Covers index 10 (SECONDARY_SECOND_FLAG) and any index outside 0–9; e.g. new
            // FlagSupplier(42).get() reads the same k8_2.b value.
            default: {
                List all = Flags.ALL;
                i8_2.t.get();
                Boolean enabled = (Boolean) k8_2.b.a();
                // booleanValue() unboxes, so a null value throws NullPointerException here instead
                // of being returned; the other branches get the same effect from getClass().
                enabled.booleanValue();
                return enabled;
            }
            case 9: {
                List all = Flags.ALL;
                o8_2.t.get();
                Boolean enabled = (Boolean) q8_2.a.a();
                enabled.getClass();
                return enabled;
            }
            case 8: {
                List all = Flags.ALL;
                k7_2.t.get();
                Boolean enabled = (Boolean) m7_2.a.a();
                enabled.getClass();
                return enabled;
            }
            case 7: {
                List all = Flags.ALL;
                i8_2.t.get();
                Boolean enabled = (Boolean) k8_2.a.a();
                enabled.getClass();
                return enabled;
            }
            case 6: {
                List all = Flags.ALL;
                p7_2.t.get();
                Boolean enabled = (Boolean) r7_2.e.a();
                enabled.getClass();
                return enabled;
            }
            case 5: {
                List all = Flags.ALL;
                p7_2.t.get();
                Boolean enabled = (Boolean) r7_2.f.a();
                enabled.getClass();
                return enabled;
            }
            case 4: {
                List all = Flags.ALL;
                p7_2.t.get();
                Boolean enabled = (Boolean) r7_2.b.a();
                enabled.getClass();
                return enabled;
            }
            case 3: {
                List all = Flags.ALL;
                p7_2.t.get();
                Boolean enabled = (Boolean) r7_2.d.a();
                enabled.getClass();
                return enabled;
            }
            case 2: {
                List all = Flags.ALL;
                p7_2.t.get();
                Boolean enabled = (Boolean) r7_2.a.a();
                enabled.getClass();
                return enabled;
            }
            case 1: {
                List all = Flags.ALL;
                p7_2.t.get();
                Boolean enabled = (Boolean) r7_2.c.a();
                enabled.getClass();
                return enabled;
            }
            // Index 0 has no body here and falls through to the numeric read after the switch.
            case 0:
        }
        List all = Flags.ALL;
        e7_2.t.get();
        // The Long is narrowed with an int cast that keeps only its low 32 bits: 30 stays 30,
        // while 4294967297 becomes 1; the result is returned boxed as an Integer.
        return (int) ((Long) g7_2.G.a()).longValue();
    }

    public static boolean isMainThread() {
        // True only on the thread whose looper is the main looper; a thread without a looper gets
        // null from myLooper() and so false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
