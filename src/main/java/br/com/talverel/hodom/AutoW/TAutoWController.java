package br.com.talverel.hodom.AutoW;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import br.com.talverel.appTotemBase.calculos.TCalculoUtils;
import br.com.talverel.hodom.AutoW.TelaELista.TRegUltimoPtoExato;
import br.com.talverel.packFile.ConstFilePathExt;

/**
 * AutoW: a lista das correções do hodômetro da prova aberta, com a perna de cada uma desde o ponto
 * exato anterior (de onde sai o W sugerido), e o log de TNav de cada segundo. As duas listas ficam
 * em arquivos da prova na pasta de logs: [nome].lcf (correções) e [nome].txt (TNav), em CSV.
 */
public class TAutoWController {

    public static final int CTE_VERSAO_LOG_KM = 1;

    private final OnAutoWControllerListener listener;
    private final ArrayList<TRegAutoW> ListAutoW = new ArrayList<>();
    private final TRegTNavLog RegTNavLogTempUsoExterno = new TRegTNavLog();
    private TRegUltimoPtoExato RegUltimoPtoExato;
    private boolean bLogProibido;
    private File fileCorrecoes;
    private File fileTNav;

    public TAutoWController(OnAutoWControllerListener listener) {
        this.listener = listener;
    }

    /** Prova aberta: os logs passam a ser os dela e a lista de correções é lida do HD. */
    public synchronized void setNomeArquivoBaseSemExtensao_LeArquivoListaAutoW(String strNomeBase) {
        File pasta = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_LOGS_HISTORICOS_SEM_BARRA);
        pasta.mkdirs();
        fileCorrecoes = new File(pasta, strNomeBase + ".lcf");
        fileTNav = new File(pasta, strNomeBase + ".txt");
        ListAutoW.clear();
        for (String strLinha : LeLinhas(fileCorrecoes)) {
            try {
                ListAutoW.add(TRegAutoW.FromStringCsv(strLinha));
            } catch (RuntimeException e) {
                listener.onDebugMsg("Linha invalida no log de correcoes: " + strLinha);
            }
        }
        CalculaListaAutoW(0, "leitura do HD");
    }

    public File getFileCorrecoes() { return fileCorrecoes; }
    public File getFileTNav() { return fileTNav; }

    public ArrayList<TRegAutoW> getListAutoW() { return ListAutoW; }
    public int getOpVersaoLogKm() { return CTE_VERSAO_LOG_KM; }
    public TRegTNavLog getRegTNavLogTempUsoExterno() { return RegTNavLogTempUsoExterno; }
    public void setbLogProibido(boolean b) { bLogProibido = b; }

    public TRegUltimoPtoExato getUltimoPontoFisico_NullSeNaoExiste() { return RegUltimoPtoExato; }
    public boolean isTemPontoExatoMarcado() { return RegUltimoPtoExato != null; }

    /** Calcula, e guarda no próprio registro, a correção e a perna desde o ponto exato atual. */
    public void Calcula_ESalvaDentro_ErroVisivel_E_CorrAplicar(TRegLogCorrecao log, boolean bAvisaDebug) {
        TRegAutoW reg = new TRegAutoW(log);
        TCalculoUtils.CalculaAfericaoPelaPerna_Anterior_Atual(RegUltimoPtoExato, reg);
        if (bAvisaDebug)
            listener.onDebugMsg(log.getOpTipoKmCorrecao().getStrDescricao() + " " + reg.getOpTipoPerna().getStrItemDescricao());
    }

    /** Refaz as pernas da lista a partir do item dado; o ponto exato fica o da última correção de km. */
    public synchronized void CalculaListaAutoW(int iIndInicio, String strMotivo) {
        TRegUltimoPtoExato ant = null;
        for (int i = 0; i < ListAutoW.size(); i++) {
            TRegAutoW reg = ListAutoW.get(i);
            if (i >= iIndInicio)
                TCalculoUtils.CalculaAfericaoPelaPerna_Anterior_Atual(ant, reg);
            ant = PontoExatoDepois(ant, reg.getRegLogCorrecao());
        }
        RegUltimoPtoExato = ant;
        listener.onDebugMsg("AutoW recalculado (" + strMotivo + ")");
    }

    private static TRegUltimoPtoExato PontoExatoDepois(TRegUltimoPtoExato ant, TRegLogCorrecao log) {
        if (log.getOpTipoKmCorrecao() == EnumTipoKmCorrecao.CTE_KM_LOG_RESET) return null;
        if (!log.getOpTipoKmCorrecao().isbCorrecaoDeKm()) return ant;
        // depois da correção o hodômetro marca exatamente o km digitado; no fim da aferição já com o W novo
        double dW = log.getRegErroKmTodos().getRegDadosCalc().getRegAferCalc().getdAFER_Novo_Ou_Sugerido();
        if (log.getOpTipoKmCorrecao() != EnumTipoKmCorrecao.CTE_KM_LOG_AFERE || dW <= 0)
            dW = log.getRegPtoFisicoBotECapt().getRegCapture().getdW_Ou_FatorGPS();
        return new TRegUltimoPtoExato(log.getdValorDigitadoAcumulado(), log.getdValorDigitadoAcumulado(), dW);
    }

    /** Nova correção aplicada: calcula a perna, entra na lista e no HD, e vira o ponto exato se for de km. */
    public synchronized void AddLogCorrecao(TRegLogCorrecao log) {
        TRegAutoW reg = new TRegAutoW(log);
        TCalculoUtils.CalculaAfericaoPelaPerna_Anterior_Atual(RegUltimoPtoExato, reg);
        ListAutoW.add(reg);
        RegUltimoPtoExato = PontoExatoDepois(RegUltimoPtoExato, log);
        GravaLinha(fileCorrecoes, reg.ToStringCsv(false));
    }

    /** Guarda a linha de TNav do segundo (a não ser com o log proibido). */
    public void AddLogTNavSomenteNoHDx(TRegTNavLog reg) {
        if (bLogProibido) return;
        GravaLinha(fileTNav, reg.ToStringCsv(false));
        listener.onDebugTNav(reg.ToStringCsv(true));
    }

    private void GravaLinha(File file, String strLinha) {
        if (file == null) return;
        try (FileWriter w = new FileWriter(file, true)) {
            w.write(strLinha + "\n");
        } catch (IOException e) {
            listener.onDebugMsg("Falha gravando " + file + ": " + e.getMessage());
        }
    }

    static ArrayList<String> LeLinhas(File file) {
        ArrayList<String> linhas = new ArrayList<>();
        if (file == null || !file.exists()) return linhas;
        try (BufferedReader r = new BufferedReader(new FileReader(file))) {
            for (String s; (s = r.readLine()) != null; )
                if (!s.isEmpty()) linhas.add(s);
        } catch (IOException e) {
            return linhas;
        }
        return linhas;
    }
}
