/*
 * Registers /hammerban with two branches: stats, which has no requirement, prints the caller's
 * three death counts and what each next death would cost; reset, gated by source.method_9259(2),
 * clears counters of the selected players through HammerBan.resetPlayer. Counts come from the hb_
 * objectives HammerBan writes, and costs from HammerLogic.calculateMinutes.
 */
package al0.hammerban;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_3222;
import net.minecraft.class_9013;

public class HammerCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("hammerban")
                .then(class_2170.method_9247("stats")
                        .executes(context -> {
                            showStats(context.getSource().method_9207());
                            return 1;
                        })
                )
                .then(class_2170.method_9247("reset")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(context -> {
                                    // Each target is reset and confirmed one at a time, and the
                                    // number of targets becomes the command's result.
                                    Collection<class_3222> targets = class_2186.method_9312(context, "targets");
                                    for (class_3222 target : targets) {
                                        HammerBan.resetPlayer(target);
                                        context.getSource().method_45068(class_2561.method_43470("§aReset HammerBan stats for " + target.method_5820()));
                                    }
                                    return targets.size();
                                })
                        )
                )
        );
    }

    private static void showStats(class_3222 player) {
        player.method_64398(class_2561.method_43470("§6--- Your HammerBan Stats ---"));
        sendStat(player, "pvp");
        sendStat(player, "hostile");
        sendStat(player, "natural");
        // The three days stated here match HammerLogic.THREE_DAYS_MS.
        player.method_64398(class_2561.method_43470("§8Stats reset every 3 IRL days."));
    }

    private static void sendStat(class_3222 p, String cat) {
        class_266 obj = p.method_7327().method_1170("hb_" + cat);
        int deaths = 0;
        if (obj != null) {
            // A missing objective or a null from method_55430 leaves deaths at 0.
            class_9013 scoreInfo = p.method_7327().method_55430(p, obj);
            if (scoreInfo != null) deaths = scoreInfo.method_55397();
        }
        int nextBan = HammerLogic.calculateMinutes(cat, deaths);
        // Only the first letter is raised, so pvp shows as Pvp and hostile as Hostile.
        String categoryName = cat.substring(0, 1).toUpperCase() + cat.substring(1);
        p.method_64398(class_2561.method_43470("§e" + categoryName + ": §f" + deaths + " deaths §8(Next: " + nextBan + "m)"));
    }
}
