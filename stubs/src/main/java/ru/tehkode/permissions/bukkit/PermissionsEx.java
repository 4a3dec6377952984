// Stand-in for PermissionsEx: one user a player name, kept for the whole run.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
	private static final Map<String, PermissionUser> users = new HashMap<>();

	public static PermissionUser getUser(String name) {
		return users.computeIfAbsent(name.toLowerCase(), key -> new PermissionUser());
	}

	public static PermissionUser getUser(Player player) {
		return getUser(player.getName());
	}
}
