package br.com.talverel.OrgDbRamErro;

import android.content.Context;
import android.widget.Toast;

import br.com.talverel.CronoDb.RBECustomCursorAdapter;

import java.util.ArrayList;

/**
 * Road book errors found by RBE_RAM_Data.ProcuraErrosRB: the indices of the references in error.
 */
public class ErroRBController
{
    public final ArrayList<Integer> listRBErro_RefIndice = new ArrayList<>();

    private final Context mContext;

    public ErroRBController(Context pContext)
    {
        mContext = pContext;
    }

    // Avisa as referencias com erro (numeradas a partir de 1) e redesenha a lista
    public void MostraSePrecisar(RBECustomCursorAdapter pAdapter)
    {
        if (listRBErro_RefIndice.isEmpty())
            return;

        StringBuilder sb = new StringBuilder("Erro no road book, ref #");
        for (int i = 0; i < listRBErro_RefIndice.size(); i++)
            sb.append(i == 0 ? "" : ", #").append(listRBErro_RefIndice.get(i) + 1);
        Toast.makeText(mContext, sb.toString(), Toast.LENGTH_LONG).show();

        if (pAdapter != null)
            pAdapter.notifyDataSetChanged();
    }
}
