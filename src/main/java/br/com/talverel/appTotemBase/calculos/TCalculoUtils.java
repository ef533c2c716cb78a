package br.com.talverel.appTotemBase.calculos;

import br.com.talverel.hodom.AutoW.TRegAutoW;
import br.com.talverel.hodom.AutoW.TelaELista.TRegUltimoPtoExato;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.packUtilsTotem.EvoUtils;

/** Contas da navegação que não dependem da tela. */
public class TCalculoUtils {

    /** Distância (m) a uma referência dentro da qual um LAP MKM é puxado para ela. */
    public static final int CTE_MKM_METROS = 50;

    private static final double CTE_EPSILON = 0.0000001;

    /** Hodômetro em metros sem a fração: 1234,9 dá 1234. */
    public static int TruncaHodometro(double dHodometro) {
        return (int) dHodometro;
    }

    public static boolean Double_A_Maior_B(double a, double b) {
        return (a - b) > CTE_EPSILON;
    }

    public static boolean Double_A_Menor_B(double a, double b) {
        return (b - a) > CTE_EPSILON;
    }

    /** W (pulsos por km) arredondado para inteiro. */
    public static int Converte_W_Double_To_Int(double dW) {
        return (int) Math.round(dW);
    }

    /** Razão distância exata / distância medida em metros por km com sinal: 1,002 dá +2 m/km. */
    public static double MPorKmComSinal_From_PorcCont_DExata_Sobre_DMedida(double dRazao) {
        return (dRazao - 1.0) * 1000.0;
    }

    /**
     * LAP MKM: se a captura caiu a até CTE_MKM_METROS da referência da vez ou da anterior, sugere o km
     * dela (a mais perto vence).
     */
    public static void VerificaSeDentroMKM_RetornoNoRegMKM(TRegBotaoECaptura RegBotao, int iIndRef, TRegMkmStatus RegMkm) {
        int iCaptura = RegBotao.getRegCapture().getiHodomAcumulado_Truncado();
        int iMelhor = CTE_MKM_METROS + 1;
        for (int i = Math.max(0, iIndRef - 1); i <= iIndRef && i < LibERoadFacade.getListaRegRefSize(); i++) {
            TRegRef ref = LibERoadFacade.getRegRef(i);
            int iDist = Math.abs(ref.getiKmAcumulado() - iCaptura);
            if (ref.isbDadoValido() && iDist < iMelhor) {
                iMelhor = iDist;
                RegMkm.setbPontoDentroDoMKM(true);
                RegMkm.setiIndRefSugerida(i);
                RegMkm.setiHodomAparenteSugerido(ref.getlOdom_CorrigidoParaZero_SeZeramento());
                RegMkm.setiHodomAcumuladoSugerido(ref.getiKmAcumulado());
            }
        }
    }

    /**
     * Soma distância e tempo ideal por tipo de trecho. O tempo de um trecho é o HP do seguinte menos o
     * dele (o neutro e o último trecho, sem seguinte, usam o próprio tempo).
     */
    public static TRegEstatistica CalculaEstatistica(int iIndRefAtual) {
        TRegEstatistica est = new TRegEstatistica();
        int iIndTrcAtual = Busca.getTrcIndiceFromIndRef(iIndRefAtual);
        int iMaiorNeutro = -1;
        for (int i = 0; i < LibERoadFacade.getListaRegTrcSize(); i++) {
            UnitRegTrc trc = LibERoadFacade.getRegTrc(i);
            if (trc.getTipo() == EvoUtils.CTE_TIPO_NEUTRO) {
                est.RegNeutro.Soma(0, trc.getTmp());
                est.RegTotal.Soma(0, trc.getTmp());
                if (trc.getTmp() > iMaiorNeutro) {
                    iMaiorNeutro = trc.getTmp();
                    est.iIndTrc_NeutroPrincipal = i;
                }
                if (i > iIndTrcAtual && est.iIndTrc_ProxNeutro == -1)
                    est.iIndTrc_ProxNeutro = i;
            } else {
                int iKm = trc.getKf() - trc.getKi();
                int iTmp = (i + 1 < LibERoadFacade.getListaRegTrcSize()) ? LibERoadFacade.getRegTrc(i + 1).getHP() - trc.getHP() : trc.getTmp();
                est.RegTotal.Soma(iKm, iTmp);
                if (trc.getTipo() == EvoUtils.CTE_TIPO_VEL) est.RegNaveg.Soma(iKm, iTmp);
                if (trc.getTipo() == EvoUtils.CTE_TIPO_DESL) est.RegDesloc.Soma(iKm, iTmp);
            }
        }
        return est;
    }

    /**
     * Aferição pela perna entre o último ponto exato e a captura de agora: razão entre a distância
     * exata (digitada) e a medida (hodômetro), e o W ou fator novo que daria a distância exata.
     */
    public static void CalculaAfericaoPelaPerna_Anterior_Atual(TRegUltimoPtoExato RegPtoAnterior, TRegAutoW RegAutoW) {
        RegAutoW.CalculaPerna(RegPtoAnterior);
    }
}
