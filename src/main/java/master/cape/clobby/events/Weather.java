/*
 * Cancels every weather change while options.Weather.change is true, which stops rain both
 * starting and stopping. The switch is re-read, written back and saved each time.
 */
package master.cape.clobby.events;

import master.cape.clobby.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class Weather implements Listener {
    private Main plugin;
    public Weather(Main plugin){
        this.plugin = plugin;
    }
    @EventHandler
    public void on(WeatherChangeEvent e){
        boolean b = plugin.getConfig().getBoolean("options.Weather.change");
        plugin.getConfig().set("options.Weather.change", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
}
