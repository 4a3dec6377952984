// Stand-in for the Minecraft server's chat component, kept as the JSON it was made from.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
	class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent() {
				@Override
				public String toString() {
					return json;
				}
			};
		}
	}
}
