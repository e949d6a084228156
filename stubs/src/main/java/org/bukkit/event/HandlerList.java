// Stand-in for Bukkit's HandlerList, which events name; the stand-in's PluginManager keeps the handlers.
package org.bukkit.event;

public class HandlerList {
}
