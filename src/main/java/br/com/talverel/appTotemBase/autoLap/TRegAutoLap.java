package br.com.talverel.appTotemBase.autoLap;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.roadBook.Control.RoadBookController;

/**
 * Auto lap: arma na referência da vez (a que o carro vai alcançar) e guarda o km dela; quando o carro
 * chega lá, o hodômetro é corrigido para esse km.
 */
public class TRegAutoLap {

    private EnumAutoLapEstagio opEstagio = EnumAutoLapEstagio.CTE_AUTOLAP_DESARMADO_OFF;
    private EnumTipoTelaEsperaAutoLap opTipoTelaEsperaAutoLap = EnumTipoTelaEsperaAutoLap.CTE_AUTO_LAP_ESPERA_INDEFINIDOxxxxxx;
    private int iIdxRefBordaVisual = -1;
    private int iHodomVisual;
    private int iHodomAcumuladoParaSetar;

    public void CapturaEAtivaAutoLap(RoadBookController RB) {
        iIdxRefBordaVisual = MainActivity.RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO();
        iHodomVisual = LibERoadFacade.getRegRef(iIdxRefBordaVisual).getlOdom_CorrigidoParaZero_SeZeramento();
        iHodomAcumuladoParaSetar = RB.getKmAcumuladoDaRefIndex(iIdxRefBordaVisual);
        opEstagio = EnumAutoLapEstagio.CTE_AUTOLAP_AGUARDA_CLICK_NA_REF;
    }

    public EnumAutoLapEstagio getOpEstagio() { return opEstagio; }
    public void setOpEstagio(EnumAutoLapEstagio op) { opEstagio = op; }
    public EnumTipoTelaEsperaAutoLap getOpTipoTelaEsperaAutoLap() { return opTipoTelaEsperaAutoLap; }
    public void setOpTipoTelaEsperaAutoLap(EnumTipoTelaEsperaAutoLap op) { opTipoTelaEsperaAutoLap = op; }
    /** Referência em que o auto lap espera (a borda desenhada na lista). */
    public int getiIdxRefBordaVisual() { return iIdxRefBordaVisual; }
    /** Km aparente da referência, como a planilha mostra. */
    public int getiHodomVisual() { return iHodomVisual; }
    /** Km acumulado que o hodômetro recebe quando o carro chega. */
    public int getiHodomAcumuladoParaSetar() { return iHodomAcumuladoParaSetar; }
}
