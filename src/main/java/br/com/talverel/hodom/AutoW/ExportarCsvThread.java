/*
 * Copies the correction list, reads the TNav file and writes four CSV files, each as a header
 * followed by the lines. It reports the counts, or the message of the first IOException, through
 * the listener, and then calls onFinish on this thread in both cases.
 */
package br.com.talverel.hodom.AutoW;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Exporta, numa thread, o log de correções e o log de TNav da prova em dois formatos de CSV cada:
 * Excel (ponto e vírgula, vírgula decimal) e Planilha Google (vírgula, ponto decimal).
 */
public class ExportarCsvThread extends Thread {

    private final TAutoWController mAutoW;
    private final File fileCorrecoesExcel, fileCorrecoesGoogle, fileTNavExcel, fileTNavGoogle;
    private final String strLayoutCorrecoes, strLayoutTNav;
    private final OnExportaCsvListener listener;

    public ExportarCsvThread(TAutoWController AutoW, File fileCorrecoesExcel, File fileCorrecoesGoogle, String strLayoutCorrecoes,
                             File fileTNavExcel, File fileTNavGoogle, String strLayoutTNav, OnExportaCsvListener listener) {
        mAutoW = AutoW;
        this.fileCorrecoesExcel = fileCorrecoesExcel;
        this.fileCorrecoesGoogle = fileCorrecoesGoogle;
        this.strLayoutCorrecoes = strLayoutCorrecoes;
        this.fileTNavExcel = fileTNavExcel;
        this.fileTNavGoogle = fileTNavGoogle;
        this.strLayoutTNav = strLayoutTNav;
        this.listener = listener;
    }

    @Override
    public void run() {
        ArrayList<String> correcoes = new ArrayList<>();
        // Locks on the same object as the controller's synchronized methods that change the list,
        // so the copy never sees a half-added correction.
        synchronized (mAutoW) {
            for (TRegAutoW reg : mAutoW.getListAutoW())
                correcoes.add(reg.ToStringCsv(false));
        }
        // Read outside the lock. LeLinhas returns an empty list when the file is null or missing,
        // and it skips blank lines.
        ArrayList<String> tnav = TAutoWController.LeLinhas(mAutoW.getFileTNav());
        try {
            // An IOException in any write skips the files after it, and the failure message
            // replaces the counts.
            Grava(fileCorrecoesGoogle, strLayoutCorrecoes, correcoes, false);
            Grava(fileCorrecoesExcel, strLayoutCorrecoes, correcoes, true);
            Grava(fileTNavGoogle, strLayoutTNav, tnav, false);
            Grava(fileTNavExcel, strLayoutTNav, tnav, true);
            listener.onMessage("Exportadas " + correcoes.size() + " correções e " + tnav.size() + " linhas de TNav.");
        } catch (IOException e) {
            listener.onMessage("Falha na exportação: " + e.getMessage());
        }
        listener.onFinish();
    }

    private static void Grava(File file, String strLayout, ArrayList<String> linhas, boolean bExcel) throws IOException {
        // false overwrites the file, so each export replaces the previous one.
        try (FileWriter w = new FileWriter(file, false)) {
            w.write(Formato(strLayout, bExcel) + "\n");
            for (String s : linhas)
                w.write(Formato(s, bExcel) + "\n");
        }
    }

    /** As linhas são guardadas no formato Google; o Excel troca o separador e o ponto decimal. */
    private static String Formato(String strLinha, boolean bExcel) {
        // The order matters: commas become semicolons before dots become commas. For example,
        // "12,3.500" turns into "12;3,500"; the other order would turn the new decimal commas into
        // semicolons as well.
        return bExcel ? strLinha.replace(',', ';').replace('.', ',') : strLinha;
    }
}
