/*
 * Presets the Zinstage fields as "US-English (NASD) [30/360]". The values equal those of
 * ZinstageGerman apart from the name.
 */
package net.peltezo.util.datediff.zinstage;

public class ZinstageNASD extends Zinstage {
    public ZinstageNASD(){
        verzinsungErsterTag = false;
        verzinsungLetzterTag = true;
        zinsmonat = 30;
        zinsmonatFeb = 30;
        zinsjahr = 360;
        name = "US-English (NASD) [30/360]";
    }

}
