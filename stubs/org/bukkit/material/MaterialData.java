// Bukkit API stand-in: a block's data.
package org.bukkit.material;

public class MaterialData {
}
