/*
 * Presets the inherited Zinstage fields under the name "French [act/360]". The values match
 * ZinstageEnglish except that zinsjahr is 360.
 */
package net.peltezo.util.datediff.zinstage;

public class ZinstageFrench extends Zinstage {
    public ZinstageFrench(){
        verzinsungErsterTag = false;
        verzinsungLetzterTag = true;
        zinsmonat = -1;
        zinsmonatFeb = -1;
        zinsjahr = 360;
        name = "French [act/360]";
    }

}
