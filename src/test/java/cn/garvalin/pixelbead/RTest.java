/*
 * Runs aapt to dump the packaged resource table, then checks that every public field of each
 * nested class of R appears there as an entry with the same id, type and name.
 */
package cn.garvalin.pixelbead;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdHoldsItsResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/res.ap_").start();
        String table = new String(aapt.getInputStream().readAllBytes());
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Java style fields use underscores where the table uses dots, so Theme_Light is
                // looked up as Theme.Light.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                // %08x pads the id to eight hex digits, and the fixed indent and trailing colon
                // stop one entry matching inside another.
                String entry = String.format("        resource 0x%08x cn.garvalin.pixelbead:%s/%s: ",
                        field.getInt(null), type.getSimpleName(), name);
                // The missing entry text is the failure message.
                assertTrue(entry, table.contains(entry));
            }
        }
    }
}
