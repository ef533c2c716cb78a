package br.com.talverel.libdialogcor;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridLayout;

import br.com.talverel.colorpicker.builder.EnumPaletaDialogoCor;

/**
 * Dialogo que abre ao ser criado com as cores da paleta numa grade; a cor atual vem marcada com
 * borda. Tocar numa cor fecha e a entrega em onOk.
 */
public class DlgCor
{
    private static final int CTE_COLUNAS = 3;

    public DlgCor(Context context, DisplayMetrics dm, int iCorAtual, EnumPaletaDialogoCor opPaleta, final OnDlgCorListener listener)
    {
        int iLado = Math.min(dm.widthPixels, dm.heightPixels) / (CTE_COLUNAS + 2);
        GridLayout grade = new GridLayout(context);
        grade.setColumnCount(CTE_COLUNAS);

        final AlertDialog dlg = new AlertDialog.Builder(context)
                .setTitle("Escolha a cor")
                .setView(grade)
                .setNegativeButton("Cancelar", (d, w) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .create();

        for (final int iCor : opPaleta.getiCores())
        {
            View amostra = new View(context);
            GradientDrawable fundo = new GradientDrawable();
            fundo.setColor(iCor);
            fundo.setStroke(iCor == iCorAtual ? iLado / 10 : 1, iCor == iCorAtual ? Color.RED : Color.GRAY);
            amostra.setBackground(fundo);
            amostra.setOnClickListener(v -> { dlg.dismiss(); listener.onOk(iCor); });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = iLado;
            lp.height = iLado;
            lp.setMargins(4, 4, 4, 4);
            grade.addView(amostra, lp);
        }
        dlg.show();
    }

    /** Os chamadores a usam so para nao deixar o objeto criado sem uso. */
    public void DummyFunction() { }
}
