/*
 * Holds the ban-length formula, quadratic in a category's death count and capped per category, and
 * the periodic reset that clears the category objectives once three days have passed since the
 * time kept on a global fake holder.
 */
package al0.hammerban;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_9015;
import net.minecraft.server.MinecraftServer;

public class HammerLogic {
    /**
     * 3 × 24 × 60 × 60 × 1000 ms.
     */
    public static final long THREE_DAYS_MS = 259200000L;

    /**
     * x is the count before the new death; pvp gives 0, 15, 60, 135 for x = 0 to 3 and caps at
     * 2880 from x = 14 (2940); hostile starts at 5 and caps at 720 from x = 12 (725); any other
     * type starts at 2 and caps at 240 from x = 11 (244).
     */
    public static int calculateMinutes(String type, int x) {
        return switch (type) {
            case "pvp" -> Math.min(15 * (x * x), 2880);
            case "hostile" -> Math.min(5 + (5 * (x * x)), 720);
            default -> Math.min(2 + (2 * (x * x)), 240);
        };
    }

    public static void checkReset(MinecraftServer server) {
        class_269 sb = server.method_3845();
        class_266 timerObj = sb.method_1170("hb_timer");

        if (timerObj == null) {
            timerObj = sb.method_1168("hb_timer", class_274.field_1468, class_2561.method_43470("Timer"), class_274.class_275.field_1472, true, null);
        }

        // The last reset time is stored in seconds on a fake score holder
        class_9015 globalHolder = class_9015.method_55422("#Global");
        // A stored 0 puts lastReset at the epoch, so that check resets at once.
        long lastReset = sb.method_1180(globalHolder, timerObj).method_55409() * 1000L;
        long now = System.currentTimeMillis();

        if (now - lastReset >= THREE_DAYS_MS) {
            // Reset all player categories
            String[] categories = {"hb_pvp", "hb_hostile", "hb_natural"};
            for (String cat : categories) {
                class_266 obj = sb.method_1170(cat);
                if (obj != null) {
                    sb.method_1194(obj);
                }
            }

            // Update timer to now
            sb.method_1180(globalHolder, timerObj).method_55410((int)(now / 1000));

            server.method_3760().method_43514(class_2561.method_43470("§6[HammerBan] §eThe 3-day death cycle has been reset!"), false);
        }
    }
}
