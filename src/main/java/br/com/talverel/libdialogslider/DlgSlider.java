/*
 * Shows a modal integer picker as soon as it is constructed. A SeekBar whose progress runs from 0
 * to iMax minus iMin, offset by iMin, holds the value. The - and + buttons step it by one, and
 * large centred text shows it, refreshed on every progress change. The listener hears each step
 * button, the end of each drag, OK with the value, and Cancel or back. The object keeps no handle
 * to its dialog, so nothing here can close it.
 */
package br.com.talverel.libdialogslider;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Dialogo que ja abre ao ser criado: escolhe um inteiro entre iMin e iMax com uma barra e as
 * teclas - e +; OK entrega o valor. A mascara ("999") da a largura do numero mostrado.
 */
public class DlgSlider
{
    private final SeekBar seek;
    private final TextView txtValor;
    private final int iMin;
    private final String strFormato;

    public DlgSlider(Context context, String strTitulo, String strDescricao, int iValorInicial, String strMascara,
                     int piMin, int iMax, final OnDlgSliderListener listener)
    {
        iMin = piMin;
        // The mask length becomes the field width: mask "999" gives "%3d", so value 7 shows as "
        // 7". An empty mask still gives width 1.
        strFormato = "%" + Math.max(1, strMascara.length()) + "d";

        txtValor = new TextView(context);
        txtValor.setTextSize(32);
        txtValor.setGravity(Gravity.CENTER);
        TextView txtDescricao = new TextView(context);
        txtDescricao.setText(strDescricao);
        txtDescricao.setGravity(Gravity.CENTER);

        seek = new SeekBar(context);
        seek.setMax(iMax - iMin);
        // The initial value is clamped into range before the offset is removed. Example: iMin 10,
        // iMax 50 and an initial value of 60 give progress 40, which is value 50.
        seek.setProgress(Math.max(iMin, Math.min(iMax, iValorInicial)) - iMin);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Runs for button steps as well as drags, which keeps the shown text in step with the
            // bar.
            @Override public void onProgressChanged(SeekBar s, int p, boolean bUser) { mostra(); }
            @Override public void onStartTrackingTouch(SeekBar s) { }
            @Override public void onStopTrackingTouch(SeekBar s) { listener.onStopTrackingTouch(getValor()); }
        });
        // Needed because the initial setProgress ran before this listener was attached, so the
        // text would otherwise start empty.
        mostra();

        LinearLayout llTeclas = new LinearLayout(context);
        Button btnMenos = new Button(context);
        btnMenos.setText("-");
        // SeekBar clamps progress to its range, so at either end the step leaves the value
        // unchanged, but the listener is still called with it.
        btnMenos.setOnClickListener(v -> { seek.setProgress(seek.getProgress() - 1); listener.onTecMenos(getValor()); });
        Button btnMais = new Button(context);
        btnMais.setText("+");
        btnMais.setOnClickListener(v -> { seek.setProgress(seek.getProgress() + 1); listener.onTecMais(getValor()); });
        llTeclas.addView(btnMenos, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        llTeclas.addView(btnMais, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout corpo = new LinearLayout(context);
        corpo.setOrientation(LinearLayout.VERTICAL);
        corpo.addView(txtDescricao);
        corpo.addView(txtValor);
        corpo.addView(seek);
        corpo.addView(llTeclas);

        new AlertDialog.Builder(context)
                .setTitle(strTitulo)
                .setView(corpo)
                .setPositiveButton("OK", (d, w) -> listener.onOk(getValor()))
                .setNegativeButton("Cancelar", (d, w) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
    }

    /** Os chamadores a usam so para nao deixar o objeto criado sem uso. */
    public void DummyFunction() { }

    /**
     * Progress 0 maps to iMin, so the result always lies between iMin and iMax.
     */
    private int getValor() { return iMin + seek.getProgress(); }

    private void mostra() { txtValor.setText(String.format(strFormato, getValor())); }
}
