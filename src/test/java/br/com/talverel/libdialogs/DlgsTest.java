/*
 * Opens each Dlgs dialog on a Robolectric activity, presses a button on the latest AlertDialog,
 * and records which listener method ran. The expected list fixes the order of the calls and the
 * values they pass. The timed notice is checked by moving the main looper's clock past its
 * duration.
 */
package br.com.talverel.libdialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DlgsTest {

    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> eventos = new ArrayList<>();

    private AlertDialog ultimo() { return (AlertDialog) ShadowAlertDialog.getLatestDialog(); }

    /**
     * Idling the main looper after the click lets any callback posted by the dialog run before the
     * next dialog is opened.
     */
    private void clica(int iBotao) {
        ultimo().getButton(iBotao).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void okECancelarChamamOListener() {
        // Init must come first, because ShowErro receives no activity of its own.
        Dlgs.Init(act);
        Dlgs.ShowErro("falhou", () -> eventos.add("ok"));
        clica(DialogInterface.BUTTON_POSITIVE);

        Dlgs.DlgSimNaoColor(act, "Zerar", "Confirma?", "ZERAR", "Cancelar", Color.YELLOW, new OnOkCancelDialogListener() {
            @Override public void onOk() { eventos.add("sim"); }
            @Override public void onCancel() { eventos.add("nao"); }
        });
        // The negative button on DlgSimNaoColor has to reach onCancel, which records "nao".
        clica(DialogInterface.BUTTON_NEGATIVE);

        Dlgs.DlgNaoMostrar(act, "Dica", "texto", "Ok", "", true, null, 0, Color.YELLOW, new OnOkCancelBoolResultDialogListener() {
            @Override public void onOk(boolean b) { eventos.add("naoMostrar=" + b); }
            @Override public void onCancel(boolean b) { eventos.add("cancel"); }
        });
        clica(DialogInterface.BUTTON_POSITIVE);

        Dlgs.EditTextPrompt(act, "Nome do arquivo", new OnOkCancelStringDialogListener() {
            @Override public void onOk(String s) { eventos.add("nome=" + s); }
            @Override public void onCancel() { eventos.add("cancel"); }
        });
        ((EditText) shadowOf(ultimo()).getView()).setText("Prova1");
        clica(DialogInterface.BUTTON_POSITIVE);

        assertEquals(List.of("ok", "nao", "naoMostrar=true", "nome=Prova1"), eventos);
    }

    @Test
    public void avisoTemporizadoSomeSozinho() {
        Dlgs.DlgTemporizado(act, "Hodômetro foi zerado!", new Rect(0, 0, 480, 800), 3000, false,
                Color.YELLOW, Color.MAGENTA, null, Color.BLACK, 700, 50, () -> eventos.add("sumiu"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 3001 ms is just past the 3000 ms duration, which is enough for the dismissal callback to
        // run.
        ShadowLooper.idleMainLooper(3001, TimeUnit.MILLISECONDS);
        assertEquals(List.of("sumiu"), eventos);
    }
}
