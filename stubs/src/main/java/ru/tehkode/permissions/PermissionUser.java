// Stand-in for a PermissionsEx user: its prefix and suffix, "" until set.
package ru.tehkode.permissions;

public class PermissionUser {
	private String prefix = "", suffix = "";

	public String getPrefix() {
		return prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
}
