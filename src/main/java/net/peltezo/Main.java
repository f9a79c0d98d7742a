/*
 * Builds a Swing window with a running clock, two date fields, a chooser of interest-day
 * conventions, a Calculate button and an update button. Calculate passes both texts and the
 * selected convention to calculate, which parses them strictly and returns either a days-and-years
 * line or the parse error. The update button asks checkUpdate for its message and shows it in a
 * dialog. The clock thread starts after the window is shown and is interrupted once the window is
 * disposed.
 */
package net.peltezo;

import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.peltezo.info.ProgInfo;
import net.peltezo.update.modules.ProgramVersionModule;
import net.peltezo.util.datediff.ClockThread;
import net.peltezo.util.datediff.zinstage.*;

/**
 * Starts the program: one window with the clock, the interest-day calculation and the update check.
 */
public class Main {

    public static void main(String[] args) {
        // Defers building to the event dispatch thread, so every Swing component is created and
        // touched there.
        SwingUtilities.invokeLater(Main::open);
    }

    private static void open() {
        JFrame frame = new JFrame(ProgInfo.getInstance().getProgramName() + " " + ProgInfo.getInstance().getVersion());
        // Zero rows with two columns lets the grid grow by row; components pair up label and field
        // in add order, and the update button sits alone in the last row.
        frame.setLayout(new GridLayout(0, 2));
        JTextField clock = new JTextField(20);
        JTextField von = new JTextField(10);
        JTextField bis = new JTextField(10);
        JTextField result = new JTextField(30);
        clock.setEditable(false);
        result.setEditable(false);
        // The combo shows each entry through Zinstage.toString, which returns its name.
        JComboBox<Zinstage> zinstage = new JComboBox<>(new Zinstage[] {new ZinstageGerman(), new ZinstageGerman2(),
            new ZinstageUS(), new ZinstageNASD(), new ZinstageEnglish(), new ZinstageFrench(), new ZinstageISMA()});
        JButton calculate = new JButton("Calculate");
        // The cast is needed because getSelectedItem returns Object.
        calculate.addActionListener(e ->
            result.setText(calculate(von.getText(), bis.getText(), (Zinstage) zinstage.getSelectedItem())));
        // One module serves every click of the update button for the life of the window.
        ProgramVersionModule module = new ProgramVersionModule();
        JButton update = new JButton("Check for update");
        update.addActionListener(e -> JOptionPane.showMessageDialog(frame, checkUpdate(module)));

        frame.add(new JLabel("Now"));
        frame.add(clock);
        frame.add(new JLabel("From (yyyy-MM-dd)"));
        frame.add(von);
        frame.add(new JLabel("To (yyyy-MM-dd)"));
        frame.add(bis);
        frame.add(new JLabel("Convention"));
        frame.add(zinstage);
        frame.add(calculate);
        frame.add(result);
        frame.add(update);

        ClockThread clockThread = new ClockThread(clock);
        // Disposing rather than hiding makes windowClosed fire, and that is what stops the clock
        // thread.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                clockThread.interrupt();
            }
        });
        frame.pack();
        frame.setVisible(true);
        clockThread.start();
    }

    public static String calculate(String von, String bis, Zinstage zinstage) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Strict parsing rejects dates such as 2023-02-30 instead of rolling them into March.
        format.setLenient(false);
        Calendar anfang = Calendar.getInstance();
        Calendar ende = Calendar.getInstance();
        try {
            anfang.setTime(format.parse(von));
            ende.setTime(format.parse(bis));
        } catch (ParseException e) {
            return "Not a date (yyyy-MM-dd): " + e.getMessage();
        }
        // The dates go in as entered; getZinstage and getZinsjahre swap a reversed pair
        // themselves.
        return zinstage.getZinstage(anfang, ende) + " days = " + zinstage.getZinsjahre(anfang, ende) + " years";
    }

    public static String checkUpdate(ProgramVersionModule module) {
        try {
            String version = module.whatIsTheLastestVersion();
            // The latest version is fetched first and compared with the module's latest known
            // version; only when they differ is the download URL asked for.
            if (version.equals(module.getLatestKnownVersion())) {
                return "The program is up to date.";
            }
            return "Version " + version + " can be downloaded from " + module.whatIsTheDownloadURL();
        } catch (IOException e) {
            // The IOException's message becomes the dialog text, for example which host could not
            // be reached.
            return e.getMessage();
        }
    }
}
