/*
 * Parses an "id:data" config string into a material looked up by numeric id plus a data value.
 * "35:14" gives id 35 and data 14, while "35" gives data 0.
 */
package me.LannoRen.ytb_hehItsMehTech.config;

import org.bukkit.Material;

public class Texture {

    private Material mat;
    private int      data;

    public Texture(String config) {
        String[] datas = config.split(":");
        this.mat = Material.getMaterial(Integer.valueOf(datas[0]));
        if (datas.length == 2)
            this.data = Integer.valueOf(datas[1]);
        else
            this.data = 0;
    }

    public Material getMaterial() {
        return mat;
    }

    public int getData() {
        return data;
    }

}
