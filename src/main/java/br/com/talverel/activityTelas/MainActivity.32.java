/*
 * Drives the sound and on-screen cues of section-based navigation from two sources: the shared
 * timing and section data in RegDados, and the section list reached through LibERoadFacade.
 * Countdown calls before a section ends, distance beeps or spoken digits, and the notice after a
 * section change all pass through Model preferences before any sound is queued in Som. Two
 * synchronized walkers move a section index forward or backward to match an odometer value and
 * report the outcome in a TRegTrcKmPosMudanca. The static RegDados, UiVw and ArqFileControl must
 * be assigned before these methods run, since none checks them for null.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.view.View;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.arquivo.TArquivoController;
import br.com.talverel.appTotemBase.bean.TRegTrcKmPosMudanca;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumAvisoPMM;
import br.com.talverel.cteIniFile.EnumContaRegQualTrc;
import br.com.talverel.cteIniFile.EnumFimTrcContagem;
import br.com.talverel.cteIniFile.EnumPassoKm;
import br.com.talverel.cteIniFile.EnumRegFimTrcTipoAviso;
import br.com.talverel.cteIniFile.EnumTipoAvisoKm;
import br.com.talverel.hodom.EnumOrigemEventoPosMudaTrecho;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.EnumSoundPool;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.packFormatacoes.EnumHMSC;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    /**
     * Sound used for the beep form of the notice played after a section change in
     * EventoImediatamenteDEPOISMudarTrecho_ParaTodos.
     */
    private static final Sounds CTE_SOM_FIM_TRECHO = Sounds.ALARME_B_3F;
    /**
     * The end-of-section countdown and the km beep reuse this priority through the chained
     * constants below, so changing it changes all three.
     */
    private static final EnumSomPriority CTE_PRIORIDA_MSG_VEL_SOBE=EnumSomPriority.CTE_SOM_PRIORIDADE_5;
    private static final EnumSomPriority CTE_PRIORIDA_REG_FIM_TRC=CTE_PRIORIDA_MSG_VEL_SOBE;		// 5
    private static final EnumSomPriority CTE_PRIORIDA_KM_PERCORRIDO_BEEP=CTE_PRIORIDA_REG_FIM_TRC;// 5
    /**
     * Spoken km digits, alone or after a beep, queue at this separate priority instead of the beep
     * one.
     */
    private static final EnumSomPriority CTE_PRIORIDA_KM_PERCORRIDO_VOZ=EnumSomPriority.CTE_SOM_PRIORIDADE_1;		// 1

    /**
     * Overwritten by VerificaEventosAntecipados_Comparado_ExcetoMediaAntecipada_SePuder on each
     * check; they hold the current and next section as read at that moment.
     */
    private UnitRegTrc RefTrcAtual_Temp;
    private UnitRegTrc RefTrcProximo_Temp;
    /**
     * Shared by all instances; ArquivoEDadosOk reads its file-loaded flag, so it must be set
     * before any check runs.
     */
    public static TArquivoController ArqFileControl;


    /**
     * Last rounded countdown second seen; a sound plays only when the new second differs, so each
     * number is heard once even if the check runs many times within that second.
     */
    private int iSvRegressivoFimTrcBipeSec;
        /**
         * Plays the countdown to the end of the current section only when the work mode has one, a
         * notice type other than none is chosen, and the start has happened. TipoTrcAtual decides
         * whether the count preference covers this section. The remaining time in hundredths is
         * then rounded to seconds, and only the seconds in the chosen set reach PlayBipeVoz, with
         * a beep flag and a voice flag taken from the notice type.
         */
        private void VerificaSomRegressivoFimDeTrecho(byte TipoTrcAtual, int iTmpRegrFinalTrcCent) {
            // Beep ou voz no final de cada trecho
            // 15 10 05 04 03 02 01

            if (Model.getPreferences().getOpModoTrabalho().isbTemTmpRegressivoFinalTrc() == false)
                return; // nao eh hora de fazer a verificacao, sai fora!
            if (Model.getPreferences().getOpRegFimTrcTipoAvisoComparado() == EnumRegFimTrcTipoAviso.opRegFimTrc_NaoAvisar)
                return; // nao fazer aviso
            if (RegDados.getRegTime().isbJaLargou()==false)
                return; // nao fazer aviso sem largada
            
            boolean bHorarioVerificarRegressivoFimTrc = false;
            // TipoTrcAtual values 0, 1 and 2 are velocity, DL and neutral, the same coding
            // strTipoTrechoComVelOuDLNT uses.
            switch (TipoTrcAtual) {
                case 0:// trecho com velocidade
                    // Velocity sections are counted unless the preference limits counting to
                    // neutral and DL sections.
                    bHorarioVerificarRegressivoFimTrc = (Model.getPreferences().getOpContaRegQualTrc() != EnumContaRegQualTrc.opRegQualTrc_SomenteNT_DL);
                    break;
                case 1:// DL
                    // DL sections are counted unless the preference limits counting to velocity
                    // sections.
                    bHorarioVerificarRegressivoFimTrc = (Model.getPreferences().getOpContaRegQualTrc() != EnumContaRegQualTrc.opRegQualTrc_SomenteVel);
                    break;
                case 2:// neutro
                    // Neutral sections follow the same rule as DL.
                    bHorarioVerificarRegressivoFimTrc = (Model.getPreferences().getOpContaRegQualTrc() != EnumContaRegQualTrc.opRegQualTrc_SomenteVel);
                    break;
                // Any other type leaves the flag false, so nothing plays and
                // iSvRegressivoFimTrcBipeSec is not updated.
                default:
                    break;
            }

            if (bHorarioVerificarRegressivoFimTrc) {
                // Adding 50 before dividing rounds to the nearest second: 949 hundredths gives 9,
                // while 950 and 1049 both give 10.
                int iTmpRegrFinalTrcSeg = (iTmpRegrFinalTrcCent + 50) / 100; //Arredonda

                // Beep is on for Beep_e_Voz and BeepDuplo; voice is on for Beep_e_Voz and Voz, so
                // Beep_e_Voz sets both flags.
                boolean ehBeepDuploOuBeepVoz = (Model.getPreferences().getOpRegFimTrcTipoAvisoComparado() == EnumRegFimTrcTipoAviso.opRegFimTrc_Beep_e_Voz ||
                        Model.getPreferences().getOpRegFimTrcTipoAvisoComparado() == EnumRegFimTrcTipoAviso.opRegFimTrc_BeepDuplo);
                boolean ehVozDuplaOuBeepVoz = (Model.getPreferences().getOpRegFimTrcTipoAvisoComparado() == EnumRegFimTrcTipoAviso.opRegFimTrc_Beep_e_Voz ||
                        Model.getPreferences().getOpRegFimTrcTipoAvisoComparado() == EnumRegFimTrcTipoAviso.opRegFimTrc_Voz);

                if (iSvRegressivoFimTrcBipeSec != iTmpRegrFinalTrcSeg) {
                    // Seconds above 15 never sound, whatever the count option.
                    if (iTmpRegrFinalTrcSeg < 16) {
                        if (Model.getPreferences().getOpRegFimTrcContagem() == EnumFimTrcContagem.opFimTrcCont_15_10_5_4_3_2_1) {
                            // tira os todos os segundos exceto 15, 10, 5, 4, 3, 2, 1
                            switch (iTmpRegrFinalTrcSeg) {
                                case 15:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_15);
                                    break;
                                case 10:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_10);
                                    break;
                                case 5:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_5);
                                    break;
                                case 4:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_4);
                                    break;
                                case 3:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_3);
                                    break;
                                case 2:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_2);
                                    break;
                                case 1:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_1);
                                    break;
                                default:
                                    break;
                            }
                        } else if (Model.getPreferences().getOpRegFimTrcContagem() == EnumFimTrcContagem.opFimTrcCont_10_3_2_1) {
                            // tira os todos os segundos exceto 10, 3, 2, 1
                            switch (iTmpRegrFinalTrcSeg) {
                                case 10:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_10);
                                    break;                            
                                case 3:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_3);
                                    break;
                                case 2:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_2);
                                    break;
                                case 1:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_1);
                                    break;
                                default:
                                    break;
                            }
                        } else if (Model.getPreferences().getOpRegFimTrcContagem() == EnumFimTrcContagem.opFimTrcCont_5_4_3_2_1) {
                            // tira os todos os segundos exceto 5, 4, 3, 2, 1
                            switch (iTmpRegrFinalTrcSeg) {
                                case 5:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_5);
                                    break;
                                case 4:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_4);
                                    break;
                                case 3:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_3);
                                    break;
                                case 2:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_2);
                                    break;
                                case 1:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_1);
                                    break;
                                default:
                                    break;
                            }
                        } else if (Model.getPreferences().getOpRegFimTrcContagem() == EnumFimTrcContagem.opFimTrcCont_3_2_1) {
                            // Only 3, 2 and 1 sound in this option.
                            switch (iTmpRegrFinalTrcSeg) {
                                case 3:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_3);
                                    break;
                                case 2:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_2);
                                    break;
                                case 1:
                                    PlayBipeVoz("Reg Trc", CTE_PRIORIDA_REG_FIM_TRC, ehBeepDuploOuBeepVoz, Sounds.BEEP_MEME, ehVozDuplaOuBeepVoz, Sounds.VOZ_1);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                // Stored even when nothing played (above 15 or outside the chosen set), so the
                // comparison above only ever detects a change of second.
                iSvRegressivoFimTrcBipeSec = iTmpRegrFinalTrcSeg;
            }
        }    
    
    /**
     * Holds the views written by RefreshRelogio_Crono_AvisoLargada; it must be assigned before
     * that runs.
     */
    public static TelaUIRam UiVw;
    /**
     * Maps a digit 0 to 9 to its spoken sound; any other value returns null, which SomKmPercorrido
     * leaves out of the sequence.
     */
    private Sounds voz_zero_a_nove(int iNumZeroAte9) {
        Sounds MeuSom = null;
        switch (iNumZeroAte9) {
            case 0:
                MeuSom = Sounds.VOZ_0;
                break;
            case 1:
                MeuSom = Sounds.VOZ_1;
                break;
            case 2:
                MeuSom = Sounds.VOZ_2;
                break;
            case 3:
                MeuSom = Sounds.VOZ_3;
                break;
            case 4:
                MeuSom = Sounds.VOZ_4;
                break;
            case 5:
                MeuSom = Sounds.VOZ_5;
                break;
            case 6:
                MeuSom = Sounds.VOZ_6;
                break;
            case 7:
                MeuSom = Sounds.VOZ_7;
                break;
            case 8:
                MeuSom = Sounds.VOZ_8;
                break;
            case 9:
                MeuSom = Sounds.VOZ_9;
                break;
            default:
                break;
        }

        return (MeuSom);
    }
    
    /**
     * Shared timing and section state; it also keeps iSvNumKmPercorrido between calls of
     * VerificaBipeKmIdeal_NAO_CHAMAR_DIRETO.
     */
    public static TRegDados RegDados;
    /**
     * Plays one km notice according to the km notice type: a fast beep alone, a spoken digit, or a
     * beep followed by the spoken digit. iDecimoDoTrecho is the digit computed by
     * VerificaBipeKmIdeal_NAO_CHAMAR_DIRETO. Nothing happens when general sound is off.
     */
    private void SomKmPercorrido(int iDecimoDoTrecho) {
        if (!Model.getPreferences().isbSomGeral())
            return;
        boolean bEhSomenteBips = false;
        EnumSomPriority iPrioridade = EnumSomPriority.CTE_SOM_PRIORIDADE_0_BAIXISSIMA;
        Sounds MeuSom1 = null;
        Sounds MeuSom2 = null;
        switch (Model.getPreferences().getOpTipoAvisoKm()) {
            // Nothing is chosen here, so an empty list goes to playSoundSequence at the lowest
            // priority.
            case TipoAvisoKm_NaoAvisar: break;
            case TipoAvisoKm_Bipe:
                MeuSom1 = Sounds.BEEP_AGUDO_FAST;
                iPrioridade = CTE_PRIORIDA_KM_PERCORRIDO_BEEP;
                bEhSomenteBips = true;
                break;
            case TipoAvisoKm_Voz:
                MeuSom1 = voz_zero_a_nove(iDecimoDoTrecho);
                iPrioridade = CTE_PRIORIDA_KM_PERCORRIDO_VOZ;
                break;
            case TipoAvisoKm_BipeeVoz:
                MeuSom1 = Sounds.BEEP_AGUDO_FAST;
                MeuSom2 = voz_zero_a_nove(iDecimoDoTrecho);
                iPrioridade = CTE_PRIORIDA_KM_PERCORRIDO_VOZ;
                break;
            default: break;
        }
        // The beep-only case goes straight to PlayFast on the sound pool and skips the prioritised
        // sequence.
        if (bEhSomenteBips)
            Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
        else {
        List<Sounds> Sequencia = new ArrayList<Sounds>();
        // Null entries are skipped, so a digit outside 0 to 9 leaves only the beep, or nothing.
        if (MeuSom1!=null)  Sequencia.add(MeuSom1);
        if (MeuSom2!=null)  Sequencia.add(MeuSom2);
        Som.playSoundSequence("km", iPrioridade, Sequencia);
    }
    }


    /**
     * Decides whether the km position has reached a new step and, if so, plays SomKmPercorrido
     * with the tenth of the current km unit. The step comes from preferences but is widened near a
     * point: above 900 a 10 m or 20 m step becomes 50 m, and above 500 a 10 m step becomes 20 m.
     */
    private void VerificaBipeKmIdeal_NAO_CHAMAR_DIRETO (int iNovoKmAbsoluto, int AproximacaoDoPonto) {
        // -1 means there is no valid km; nothing plays and the saved step count is kept.
        if (iNovoKmAbsoluto == -1)
            return;
        
        if (Model.getPreferences().getOpTipoAvisoKm() == EnumTipoAvisoKm.TipoAvisoKm_NaoAvisar)
            return;
        
        if (!Model.getPreferences().isbSomGeral())
            return;
        
        EnumPassoKm opPassoKm = Model.getPreferences().getOpPassoKm();
        // conforme a aproximacao do ponto, o passo minimo fica maior
        if (AproximacaoDoPonto > 900) {
            if (opPassoKm == EnumPassoKm.PassoKm_10m || opPassoKm ==  EnumPassoKm.PassoKm_20m) 
                opPassoKm =  EnumPassoKm.PassoKm_50m;
        } else {
            if (AproximacaoDoPonto > 500 && opPassoKm == EnumPassoKm.PassoKm_10m) 
                opPassoKm =  EnumPassoKm.PassoKm_20m;
        }

        int iMeuBiparACada = opPassoKm.getiBiparACada();
        int iDivisorKm = opPassoKm.getiDivisorKm();

        // Number of whole steps covered; a sound plays only when this count changes, in either
        // direction.
        int MinhaPPO = iNovoKmAbsoluto / iMeuBiparACada;
        if (RegDados.iSvNumKmPercorrido!=MinhaPPO) {
            int MeuResto = iNovoKmAbsoluto % iDivisorKm;
            // Tenth of the divisor unit reached. With a divisor of 1000 and km 12345, the
            // remainder is 345 and the digit is 345 / 100 = 3.
            int MeuDecimoDoTrecho = MeuResto / (iDivisorKm / 10);
            SomKmPercorrido(MeuDecimoDoTrecho);
        }
        // Saved whether or not a sound played, so the next call compares against the latest count.
        RegDados.iSvNumKmPercorrido=MinhaPPO;
    }

    
    /**
     * True only when the file has been read and the section list is not empty. Callers check it
     * before reading sections from RegDados.
     */
    private boolean ArquivoEDadosOk() {
        if (ArqFileControl.isbJahLeuArquivoOk()==false) {
            return false;
        }
        if (LibERoadFacade.getListaRegTrcSize()==0) {
            return false;
        }
        return true;
    }

    /**
     * Walks the section index backward while the odometer is below the working section's start,
     * never going below index 0. Each time the section just reached is neutral, it steps back one
     * more. If the index moved, bTrechoAlterado is true with the new index; otherwise the index
     * and delta are 0. The backward direction never reports a delta to consume or a zeroing.
     */
    private synchronized TRegTrcKmPosMudanca Verifica_MudarTrc_SILENCIOSA_ParaTrasxxxxxxxxxxxxxxxxxxxxxx(int inClIndTrc, int inHodom) {

        TRegTrcKmPosMudanca MeuRetorno = new TRegTrcKmPosMudanca();
        MeuRetorno.setbTrechoAlterado(false);
        MeuRetorno.setbTeveZeramento(false);
        MeuRetorno.setbCruzouNeutro(false);
        MeuRetorno.setiKmAbsolutoMudaTras(0);

        MeuRetorno.setiHodomOriginalAntesMudanca(inHodom);
        MeuRetorno.setiIndTrcOriginalAntesMudanca(inClIndTrc);

        UnitRegTrc MeuTrechoWork;
        
        int iAuxIndPraFrente = inClIndTrc;
        int iAuxHodom = inHodom;

        MeuTrechoWork= LibERoadFacade.getRegTrc(iAuxIndPraFrente);

        // Any exception from the walk ends it; the result then depends only on which index was
        // reached.
        try {
            while (iAuxHodom < MeuTrechoWork.getKi()) {
                if (iAuxIndPraFrente > 0) {
                    iAuxIndPraFrente--;
                    MeuTrechoWork =  LibERoadFacade.getRegTrc(iAuxIndPraFrente);

                    if (MeuTrechoWork.getTipo() == 2){// CTE_TIPO_NEUTRO
                        iAuxIndPraFrente--;
                        MeuTrechoWork = LibERoadFacade.getRegTrc(iAuxIndPraFrente);
                    }
                } else
                    break;
            }
        } catch (Exception ex){
            MeuRetorno.setbTrechoAlterado(false);
        }
        
        // Comparing the reached index with the starting one decides the outcome, whatever happened
        // in the loop.
        if (inClIndTrc == iAuxIndPraFrente) {
            MeuRetorno.setbTrechoAlterado(false);
            MeuRetorno.setiIndTrc(0);
            MeuRetorno.setiDeltaHodomConsumir(0);
        } else {
            MeuRetorno.setbTrechoAlterado(true);
            MeuRetorno.setiIndTrc(iAuxIndPraFrente);
        }

        if (MeuRetorno.isbTrechoAlterado() == false) {
            // nao faz nada, pode ser um erro
        } else
        {
        }
        return MeuRetorno;
    }

    /**
     * Walks the section index forward while the odometer is at or past the working section's end
     * and that section is not the last, re-basing the odometer into each new section. It reports
     * the last neutral section crossed, the new index and how much odometer was consumed; with no
     * movement the index and delta are 0. It shares the instance lock with the backward walker and
     * the after-change event.
     */
    private synchronized TRegTrcKmPosMudanca Verifica_MudarTrc_SILENCIOSA_ParaFrente(int inClIndTrc, int inHodom) {

        TRegTrcKmPosMudanca MeuRetorno = new TRegTrcKmPosMudanca();
        MeuRetorno.setbTrechoAlterado(false);
        MeuRetorno.setbTeveZeramento(false);
        MeuRetorno.setbCruzouNeutro(false);

        MeuRetorno.setiKmAbsolutoMudaTras(0);
        MeuRetorno.setiHodomOriginalAntesMudanca(inHodom);
        MeuRetorno.setiIndTrcOriginalAntesMudanca(inClIndTrc);

        UnitRegTrc MeuTrechoWork = LibERoadFacade.getRegTrc(inClIndTrc);

        int iAuxIndPraFrente = inClIndTrc;
        int iAuxHodom = inHodom;
        
        int iAuxKmTrechoAnterior = 0;

        // Holds the end of the section being left, so the odometer can be re-based after each
        // step.
        iAuxKmTrechoAnterior = MeuTrechoWork.getKf();

        byte tipo = MeuTrechoWork.getTipo();
        
        try {
            // avanca enquanto o hodometro passar do km final do trecho
            while (iAuxHodom >= MeuTrechoWork.getKf() && LibERoadFacade.EhUltimoTrecho(iAuxIndPraFrente)==false) {
                // Removes the end of the section just left; the bottom of the loop adds the start
                // of the one entered. With Kf 5000, hodom 5200 and next Ki 0, hodom becomes 200;
                // if the next Ki were 5000 it would stay 5200.
                iAuxHodom -= iAuxKmTrechoAnterior;

                iAuxIndPraFrente++;
                MeuTrechoWork = LibERoadFacade.getRegTrc(iAuxIndPraFrente);
                
                iAuxKmTrechoAnterior = MeuTrechoWork.getKf();
                
                int iAuxKmInicioTrecho = MeuTrechoWork.getKi();

                // Only the last neutral section crossed is kept, since each later one overwrites
                // the index.
                if (MeuTrechoWork.getTipo() == 2){// CTE_TIPO_NEUTRO
                    MeuRetorno.setiIndiceUltimoNeutroEncontrado(iAuxIndPraFrente);                    
                    MeuRetorno.setbCruzouNeutro(true);
                }

                iAuxHodom += iAuxKmInicioTrecho;
            }
        } catch (Exception ex){// pegando o estouro da lista
            MeuRetorno.setbTrechoAlterado(false);
        }
        
        if (inClIndTrc == iAuxIndPraFrente) {
            MeuRetorno.setbTrechoAlterado(false);
            MeuRetorno.setiIndTrc(0);
            MeuRetorno.setiDeltaHodomConsumir(0);
        } else {
            MeuRetorno.setbTrechoAlterado(true);
            MeuRetorno.setiIndTrc(iAuxIndPraFrente);
            // Odometer consumed by the move: 5200 − 200 = 5000 in the example above, which also
            // sets bTeveZeramento. A negative value is clamped to 0 and then leaves zeroing false.
            int iAuxiDeltaHodomConsumir = inHodom - iAuxHodom;
            if (iAuxiDeltaHodomConsumir < 0) {
                iAuxiDeltaHodomConsumir = 0;
            }
            if (iAuxiDeltaHodomConsumir > 0) {
                MeuRetorno.setbTeveZeramento(true);
            }
            MeuRetorno.setiDeltaHodomConsumir(iAuxiDeltaHodomConsumir);
        }

        if (MeuRetorno.isbTrechoAlterado() == false) {
            // nao faz nada, pode ser um erro
        } else
        {
        }
        return MeuRetorno;
    }

    private synchronized boolean Verifica_MudarTrecho_DisparaTrecho_AcertaCaixinha_PARA_MUDA_AUTOxxxxxxxx(int indTrechMudaAutoK19, int iHodomMudaAutoK19) {
        return false;
    }
    
    
    private synchronized void Verifica_MudarTrecho_Navegador_SeHabilitadoxxxx() {
    }
    
    /**
     * Runs only in compared mode with data loaded. It fires anticipated events and the
     * end-of-section countdown while the chronometer, in hundredths, is at or past the current
     * section's HP and before the next one's. When there is no next section nothing runs.
     */
    private void VerificaEventosAntecipados_Comparado_ExcetoMediaAntecipada_SePuder() {
        // Somente para o tempo comparado

        if (!Model.getPreferences().getOpModoTrabalho().isbEhComparado())
            return;

        if ( ! ArquivoEDadosOk())
            return;
        RefTrcAtual_Temp =  RegDados.getRegTrcAtual();
        RefTrcProximo_Temp =  RegDados.getRegTrcProx();

            
        if (RefTrcProximo_Temp != null) {
            if (RegDados.getRegTime().getiCronoCent() >= RefTrcAtual_Temp.getHP() && RegDados.getRegTime().getiCronoCent() < RefTrcProximo_Temp.getHP()) {
                VerificaEventosAntecipados(RefTrcAtual_Temp, RefTrcProximo_Temp, RegDados.getiTmpRegrFinalTrcCent());

                // regressivo fim de trecho
                VerificaSomRegressivoFimDeTrecho(RefTrcAtual_Temp.getTipo(), RegDados.getiTmpRegrFinalTrcCent());
            }
        }
    }
    
    /**
     * Velocity text comes from FormatacoesUtils.IntVelToStr1Casa applied to getVel_Vez10; an
     * unknown type gives an empty string.
     */
    public String strTipoTrechoComVelOuDLNT(UnitRegTrc RefTrc) { // retorna a velocidade do registro, "D" para DL ou "N" para neutro
        String strTipoTrechoComVel = "";

        byte MeuTipo = RefTrc.getTipo();
        int MinhaVel = RefTrc.getVel_Vez10();

        switch (MeuTipo) {
            case 0:// trecho com velocidade
                strTipoTrechoComVel = FormatacoesUtils.IntVelToStr1Casa(MinhaVel);
                break;
            case 1:// DL
                strTipoTrechoComVel = "D";
                break;
            case 2:// neutro
                strTipoTrechoComVel = "N";
                break;
            default:
                strTipoTrechoComVel = "";
                break;
        }
        return strTipoTrechoComVel;
    }
    
    /**
     * Runs only if the work mode has a start-time screen. After the start, the four notice texts
     * and their border are hidden. Before it, they are shown and rewritten on every call with the
     * start time and the remaining countdown, so the countdown on screen only advances as often as
     * this is called.
     */
    private void RefreshRelogio_Crono_AvisoLargada()
    {
        if (Model.getPreferences().getOpModoTrabalho().isbTemTelaHoraLargada()) {
            if (RegDados.getRegTime().isbJaLargou()) {
                    UiVw.mText_AvisoLargada_A.setVisibility(View.GONE);
                    UiVw.mText_AvisoLargada_B.setVisibility(View.GONE);
                    UiVw.mText_AvisoLargada_C.setVisibility(View.GONE);
                    UiVw.mText_AvisoLargada_D.setVisibility(View.GONE);
                    UiVw.mView_BordaAvisoDeLargada.setVisibility(View.GONE);
            } else {
                // aviso de largada: horario da largada e regressivo ate ela
                    UiVw.mText_AvisoLargada_A.setVisibility(View.VISIBLE);
                    UiVw.mText_AvisoLargada_B.setVisibility(View.VISIBLE);
                    UiVw.mText_AvisoLargada_C.setVisibility(View.VISIBLE);
                    UiVw.mText_AvisoLargada_D.setVisibility(View.VISIBLE);
                    UiVw.mView_BordaAvisoDeLargada.setVisibility(View.VISIBLE);

                    // Start time as hours, minutes and seconds; the countdown beside it uses the
                    // hour-minute-second text format.
                    String auxLargada=FormataNavTotem.strHMS(RegDados.getHoraLargada());
                    String strMSS =  FormatacoesUtils.strHMSC(RegDados.getRegTime().getRegressivoParaLArgadaAparente(), EnumHMSC.opHr_Min_SegTexto);

                    UiVw.mText_AvisoLargada_A.setText("LARGADA ÀS");
                    UiVw.mText_AvisoLargada_B.setText(auxLargada);
                    UiVw.mText_AvisoLargada_C.setText("AGUARDE");
                    UiVw.mText_AvisoLargada_D.setText(strMSS);
            }
        }
    }
        
    /**
     * Returns true for an empty list, a negative index, or an index greater than the list size.
     */
    public boolean FalhaNoTrecho( int iIndice) {
        if (LibERoadFacade.getListaRegTrcSize()==0) return true;
        if (iIndice < 0) return true;
        if (iIndice > LibERoadFacade.getListaRegTrcSize()) return true;
        return false;
    }

    // Depois de mudar o trecho: pisca a velocidade e faz o aviso PMM
    private synchronized void EventoImediatamenteDEPOISMudarTrecho_ParaTodos(EnumOrigemEventoPosMudaTrecho MODO) {
        // Starts the speed blink, then fetches the apparent current section and its predecessor.
        // At index 0 the predecessor is a new UnitRegTrc with type 2 (neutral), so the voice
        // builder always receives two sections. The PMM option then chooses a spoken announcement,
        // a single beep with CTE_SOM_FIM_TRECHO, or no sound for any other value.
        PiscaVel_Inicia();
        
        UnitRegTrc MeuTrechoWork = LibERoadFacade.getRegTrc(RegDados.getRegTrcKmAparente().getiIndTrcAparente());
        UnitRegTrc MeuTrechoAnterior=null;
        if (RegDados.getRegTrcKmAparente().getiIndTrcAparente()>0)
            MeuTrechoAnterior = LibERoadFacade.getRegTrc(RegDados.getRegTrcKmAparente().getiIndTrcAparente()-1);
        else {
            MeuTrechoAnterior = new UnitRegTrc();
            MeuTrechoAnterior.setTipo((byte)2);
        }
        if (Model.getPreferences().getOpAvisoPMM() == EnumAvisoPMM.Aviso_Voz) {
            MontaAvisoVozProximoTrecho_E_Toca_ViaThread("Aviso PMM Voz GPS", false, CTE_PRIORIDA_MSG_VEL_SOBE,MeuTrechoAnterior, MeuTrechoWork, Model.getPreferences(), false);
        } else if (Model.getPreferences().getOpAvisoPMM() == EnumAvisoPMM.Aviso_Beep) {
            Som.playSound("Aviso PMM Bipe GPS", CTE_SOM_FIM_TRECHO);
        }
    }    

    
}
