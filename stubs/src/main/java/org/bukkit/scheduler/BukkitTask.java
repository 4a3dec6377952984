// Stand-in for Bukkit's handle of a scheduled task.
package org.bukkit.scheduler;

public interface BukkitTask {
}
