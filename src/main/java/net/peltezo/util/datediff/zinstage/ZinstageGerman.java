/*
 * Presets the inherited Zinstage fields as "German [30/360]". The values match ZinstageNASD
 * exactly, and only the name differs.
 */
package net.peltezo.util.datediff.zinstage;

public class ZinstageGerman extends Zinstage {
    public ZinstageGerman(){
        verzinsungErsterTag = false;
        verzinsungLetzterTag = true;
        zinsmonat = 30;
        zinsmonatFeb = 30;
        zinsjahr = 360;
        name = "German [30/360]";
    }

}
