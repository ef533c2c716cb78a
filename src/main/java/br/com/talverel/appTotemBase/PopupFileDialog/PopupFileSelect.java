/*
 * Browses the file system in a chain of list dialogs. showPopUp stores the listener and opens the
 * configured start folder. mostraPasta builds one dialog per folder from two parallel lists, the
 * labels shown and the File behind each label. A tap on a folder calls mostraPasta again, and any
 * other tap goes to escolhido. escolhido can copy the file into the Totem folder and then reports
 * the path. Cancelling at any level reports false with an empty path.
 */
package br.com.talverel.appTotemBase.PopupFileDialog;

import android.app.AlertDialog;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;

/**
 * Lista as subpastas e os arquivos com as extensoes pedidas de uma pasta; tocar numa subpasta (ou
 * em "..") abre a lista dela, tocar num arquivo o entrega ao listener.
 */
public class PopupFileSelect
{
    private static final String CTE_PASTA_ACIMA = "..";
    private static final String CTE_ESTA_PASTA = "[ Escolher esta pasta ]";

    private final Context mContext;
    private final TRegDialogFileSelect cfg;
    private OnPopupFileSelectListener listener;

    public PopupFileSelect(Context context, TRegDialogFileSelect pCfg)
    {
        mContext = context;
        cfg = pCfg;
    }

    public void showPopUp(Context context, OnPopupFileSelectListener pListener)
    {
        listener = pListener;
        mostraPasta(new File(cfg.strStartPath));
    }

    private void mostraPasta(final File pasta)
    {
        // Both lists grow together, so the tapped index picks the label and its File.
        final List<String> itens = new ArrayList<>();
        final List<File> arquivos = new ArrayList<>();
        // When folder selection is allowed, the first entry stands for the folder that is open.
        if (cfg.bCanSelectDir)
        {
            itens.add(CTE_ESTA_PASTA);
            arquivos.add(pasta);
        }
        // A root folder has no parent, so no ".." entry is offered there.
        if (pasta.getParentFile() != null)
        {
            itens.add(CTE_PASTA_ACIMA);
            arquivos.add(pasta.getParentFile());
        }
        // listFiles returns null for a folder that cannot be listed, and then only the fixed
        // entries appear.
        File[] conteudo = pasta.listFiles();
        if (conteudo != null)
        {
            // Puts folders before files, then sorts by name ignoring case, e.g. "b/", "C/",
            // "a.lyt", "Z.lyt".
            Arrays.sort(conteudo, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            for (File f : conteudo)
            {
                // Folders are always listed so the user can navigate; files must pass the
                // extension filter.
                if (f.isDirectory() || aceita(f.getName()))
                {
                    itens.add(f.isDirectory() ? f.getName() + "/" : f.getName());
                    arquivos.add(f);
                }
            }
        }

        new AlertDialog.Builder(mContext)
                .setTitle(pasta.getPath())
                .setItems(itens.toArray(new String[0]), (d, iPos) -> {
                    File f = arquivos.get(iPos);
                    // The "choose this folder" entry also points to a directory, so its label is
                    // checked to send it to escolhido rather than reopening the folder; real
                    // folders carry a trailing "/" and cannot match that label.
                    if (f.isDirectory() && !itens.get(iPos).equals(CTE_ESTA_PASTA))
                        mostraPasta(f);
                    else
                        escolhido(f);
                })
                .setNegativeButton("Cancelar", (d, w) -> listener.onRESULT_PATH(false, ""))
                .setOnCancelListener(d -> listener.onRESULT_PATH(false, ""))
                .show();
    }

    private boolean aceita(String strNome)
    {
        // A null or empty filter accepts every file.
        if (cfg.vetFormatFilter == null || cfg.vetFormatFilter.length == 0)
            return true;
        String strExt = FileUtilTotem.getExtensaoComPonto(strNome);
        for (String strFiltro : cfg.vetFormatFilter)
            if (strFiltro.equalsIgnoreCase(strExt))
                return true;
        return false;
    }

    private void escolhido(File f)
    {
        File pastaTotem = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA);
        // Copies only when the option is on, the choice is a regular file (a chosen folder is
        // never copied) and the file is not already directly inside the Totem folder.
        if (cfg.bForcaCopiarArquivoParaPastaTotem && f.isFile() && !pastaTotem.equals(f.getParentFile()))
        {
            // The copy keeps the original file name.
            File copia = new File(pastaTotem, f.getName());
            try
            {
                pastaTotem.mkdirs();
                FileUtilTotem.copyFile(f, copia);
                f = copia;
            }
            catch (Exception e)
            {
                // A failed copy shows the error and is reported the same way as a cancel.
                Dlgs.ShowErro(mContext, "Falha ao copiar para a pasta Totem\n" + e.getMessage(), null);
                listener.onRESULT_PATH(false, "");
                return;
            }
        }
        // Reports the copy's path when a copy was made, otherwise the chosen file or folder.
        listener.onRESULT_PATH(true, f.getPath());
    }
}
