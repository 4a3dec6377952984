// Stand-in for the Minecraft server's connection to one client: prints what the client would show.
package net.minecraft.server.v1_8_R3;

import java.io.PrintStream;

public class PlayerConnection {
	private final String name;
	private final PrintStream out;

	public PlayerConnection(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public void sendPacket(Packet packet) {
		PacketPlayOutChat chat = (PacketPlayOutChat) packet;
		out.println(name + " <- " + (chat.b == 2 ? "actionbar: " : "") + chat.a);
	}
}
