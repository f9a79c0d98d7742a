/*
 * Presets the Zinstage fields like ZinstageGerman, except that zinsmonatFeb is -1 while zinsmonat
 * stays 30.
 */
package net.peltezo.util.datediff.zinstage;

public class ZinstageUS extends Zinstage {
    public ZinstageUS(){
        verzinsungErsterTag = false;
        verzinsungLetzterTag = true;
        zinsmonat = 30;
        zinsmonatFeb = -1;
        zinsjahr = 360;
        name = "US-English [30(28/29)/360]";
    }

}
