/*
 * Rebuilds the in-memory road book from a database cursor in a fixed order. First it copies each
 * row into a TRegCamposRBE list, then recomputes section-start flags and section numbers, and
 * writes any changed start flags back to the database. It then derives iHP values, builds the
 * section list and the reference list held by LibERoadFacade, and scans the references for
 * odometer drops. Each later step reads fields set by the earlier ones, so
 * BaseDeDados_Para_ListaRef_e_Trc_RAM is the entry point that runs them in the required order.
 */
package br.com.talverel.CronoDbRam;

import android.database.Cursor;
import android.os.SystemClock;

import br.com.talverel.CronoDb.DBUtilsTotem;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.CronoDb.TRegRBE;
import br.com.talverel.OrgDbRamErro.ErroRBController;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.liberoad.EnumModeloArquivo;
import br.com.talverel.liberoad.EnumTipoRBErro;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.roadBook.markEstatico.ListaAcumuladoUtil;
import br.com.talverel.roadBook.markEstatico.MarkEstaticoUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class RBE_RAM_Data {

    /**
     * Resets every reference's error to none, then flags an index with CTE_RBERRO_BAIXOUKM and
     * records it when both it and the reference before it are valid, its odometer is lower, and
     * the earlier one is not a zeroing. Example: a previous odometer of 1500 and a current one of
     * 1480 flag the current index. Any exception in an iteration is swallowed, so an index whose
     * lookups throw keeps its old error state.
     */
    public static void ProcuraErrosRB(ErroRBController pErroRBController)
    {
        int i_tot_ref = LibERoadFacade.getListaRegRefSize() - 1;
        // The index list is cleared first, so it holds only the hits from this scan.
        pErroRBController.listRBErro_RefIndice.clear();

        for (int i_int = 0; i_int <= i_tot_ref; i_int++)
        {
            try
            {
                TRegRef l_ref_ref = LibERoadFacade.getRegRef(i_int - 1);
                TRegRef l_ref = LibERoadFacade.getRegRef(i_int);
                LibERoadFacade.getRegRef(i_int).getRegErroRB().setOpErro(EnumTipoRBErro.CTE_RBERRO_NONE_OK);

                if ((l_ref.isbDadoValido()) && (l_ref_ref.isbDadoValido()) && (l_ref.getlOdom() < l_ref_ref.getlOdom()) && (!l_ref_ref.isbZeramento()))
                {
                    LibERoadFacade.getRegRef(i_int).getRegErroRB().setOpErro(EnumTipoRBErro.CTE_RBERRO_BAIXOUKM);
                    LibERoadFacade.getRegRef(i_int).getRegErroRB().setStrDescricao("");
                    pErroRBController.listRBErro_RefIndice.add(i_int);
                }
            }
            catch (Exception e)
            {

            }
        }
    }


    /**
     * Does nothing unless FlavorUtils.isSoftOrganizadorx() is true. Otherwise it clears the
     * caller's list and the shared section and reference lists, and rebuilds them all from
     * pCursor.
     */
    public static synchronized void BaseDeDados_Para_ListaRef_e_Trc_RAM(
            String pTagLog,
            RBEDBManager pRBEDBManager,
            Cursor pCursor,
            ErroRBController pErroRBController,
            ArrayList<TRegCamposRBE> pList_TRegCamposRBE)
            throws Throwable
    {

        if (!FlavorUtils.isSoftOrganizadorx())
            return;

        pList_TRegCamposRBE.clear();

        long l_tini_global = Calendar.getInstance().getTimeInMillis();


        LibERoadFacade.getListaRefs().clear();
        LibERoadFacade.getListaRegTrc().clear();

        long l_tlographico, l_tini_processo_1, l_tini_processo_2, l_tUltimo;
        l_tini_processo_2 = Calendar.getInstance().getTimeInMillis();

        BaseDeDados_Para_ListDadosRBE(pCursor, pList_TRegCamposRBE);

        Debug_ListaCamposRBE("(" + pTagLog + ")Logo depois ler SQL", pList_TRegCamposRBE, "LISTA_RBE_ORI_ASD_");
        l_tlographico = Calendar.getInstance().getTimeInMillis();

        l_tini_processo_1 = Calendar.getInstance().getTimeInMillis();

        // Start flags and section numbers are recomputed in memory first. Rows whose stored start
        // flag differs are then updated, and the cursor is requeried so it reflects the written
        // values.
        BaseRAM_AcertaIniTrcENumTrc(pList_TRegCamposRBE);
        if (SalvaIniTrc_Se_Precisar(pRBEDBManager, pCursor, pList_TRegCamposRBE)) {
            pCursor.requery();
        }

        l_tlographico = Calendar.getInstance().getTimeInMillis();

        l_tUltimo = l_tini_processo_2 = Calendar.getInstance().getTimeInMillis();
        // iHP needs the iTrcNum and bInicioTrecho values set by BaseRAM_AcertaIniTrcENumTrc, so
        // this call must follow it.
        BaseRAM_CalculaHP(pList_TRegCamposRBE);
        l_tlographico = Calendar.getInstance().getTimeInMillis();

        l_tini_processo_2 = Calendar.getInstance().getTimeInMillis();
        ExtraiListaTrechos_From_ListaCamposRBE(pList_TRegCamposRBE, LibERoadFacade.getListaRegTrc());
        l_tlographico = Calendar.getInstance().getTimeInMillis();

        l_tini_processo_2 = Calendar.getInstance().getTimeInMillis();
        ExtraiListaCompleta_Para_ListaRef_From_ListaCamposRBE(pList_TRegCamposRBE, LibERoadFacade.getListaRefs());
        l_tlographico = Calendar.getInstance().getTimeInMillis();

        l_tini_processo_2 = Calendar.getInstance().getTimeInMillis();
        LibERoadFacade.getRegDadosArquivo().setOpModeloArquivoAberto(EnumModeloArquivo.CTE_ARQUIVO_DE_ROAD_BOOK_EDITAVEL_EXTENSAO_RBE);
        ListaAcumuladoUtil.CalculaDadosRefEmRam();

        l_tlographico = Calendar.getInstance().getTimeInMillis();

        l_tini_processo_2 = Calendar.getInstance().getTimeInMillis();
        // The error scan reads the reference list filled just above, so it must run after
        // ExtraiListaCompleta_Para_ListaRef_From_ListaCamposRBE.
        ProcuraErrosRB(pErroRBController);
        l_tlographico = Calendar.getInstance().getTimeInMillis();

        l_tini_processo_2 = Calendar.getInstance().getTimeInMillis();
        MarkEstaticoUtils.CalculaIdentificaGruposLacos();

        MarkEstaticoUtils.CalculaZonarDeRadar();
        MarkEstaticoUtils.Debug_Listra_TipoElementoLaco();
        l_tlographico = Calendar.getInstance().getTimeInMillis();


        long l_ttot_ini_processo = Calendar.getInstance().getTimeInMillis();

    }

    /**
     * Appends one record per cursor row, from the first row to past the last, in cursor order.
     * iNumRegDebug keeps each row's cursor position.
     */
    public static synchronized void BaseDeDados_Para_ListDadosRBE(
            Cursor pCursor
            , ArrayList<TRegCamposRBE> pList_CamposRBE)
    {
        TRegCamposRBE l_regCamposRBE;

        pCursor.moveToFirst();

        while (!pCursor.isAfterLast())
        {
            l_regCamposRBE = new TRegCamposRBE();

            l_regCamposRBE.iNumRegDebug = pCursor.getPosition();
            l_regCamposRBE.lIDBanco = pCursor.getInt(pCursor.getColumnIndex("_id"));
            l_regCamposRBE.iOrder_ID = pCursor.getInt(pCursor.getColumnIndex("RBE_ORDER_ID"));
            l_regCamposRBE.iWin_ID = pCursor.getInt(pCursor.getColumnIndex("RBE_REF_WIN_ID"));
            l_regCamposRBE.dRBE_CONF_KM_APARENTE_DECIMAL = DBUtilsTotem.getDoubleNullProtected(pCursor, "RBE_CONF_HODOM_APARENTE_DECIMAL");
            l_regCamposRBE.lOdom = pCursor.getInt(pCursor.getColumnIndex("RBE_HODOMETRO"));
            l_regCamposRBE.bZeramento = RBEDBManager.getBooleanFromBase(pCursor, "RBE_ZERA_HODOM");

            l_regCamposRBE.iTipoRegistro = pCursor.getInt(pCursor.getColumnIndex("RBE_TIPO_REGISTRO"));

            try {
                // The HP column is optional. When it is missing, getColumnIndex gives -1 and iHP
                // keeps its initial value, and a failed read sets -1. BaseRAM_AcertaIniTrcENumTrc
                // later resets iHP to 0 either way.
                int i_col_HP = pCursor.getColumnIndex("RBE_HP_CENT");
                if (i_col_HP != -1)
                    l_regCamposRBE.iHP = pCursor.getInt(i_col_HP);
            } catch (Exception e) {
                l_regCamposRBE.iHP = -1;
            }

            l_regCamposRBE.strNomeRef = pCursor.getString(pCursor.getColumnIndex("RBE_NOME_REF"));
            l_regCamposRBE.bInicioTrecho = RBEDBManager.getBooleanFromBase(pCursor, "RBE_EH_INICIO_TRC");

            l_regCamposRBE.dLat = pCursor.getDouble(pCursor.getColumnIndex("RBE_WPT_LATITUDE"));
            l_regCamposRBE.dLon = pCursor.getDouble(pCursor.getColumnIndex("RBE_WPT_LONGITUDE"));

            l_regCamposRBE.iTrcNum = pCursor.getInt(pCursor.getColumnIndex("RBE_TRECHO_NUM"));
            l_regCamposRBE.iTrcTipo = pCursor.getInt(pCursor.getColumnIndex("RBE_TRC_TIPO"));

            // Trecho type 0 keeps only the one-decimal speed and zeroes the time, while any other
            // type keeps only the time and zeroes the speed. The start-of-section comparisons rely
            // on the unused field being 0.
            if (l_regCamposRBE.iTrcTipo == 0) {
                l_regCamposRBE.iTmp_Tdl_Tnt_Cent = 0;
                l_regCamposRBE.iVel_1Casa = pCursor.getInt(pCursor.getColumnIndex("RBE_TRC_VEL_MEDIA_1_CASA"));
            } else {
                l_regCamposRBE.iTmp_Tdl_Tnt_Cent = pCursor.getInt(pCursor.getColumnIndex("RBE_TRC_TNT_TDL_CENT"));
                l_regCamposRBE.iVel_1Casa = 0;
            }

            pList_CamposRBE.add(l_regCamposRBE);
            pCursor.moveToNext();
        }
    }

    /**
     * Walks the cursor and the list in step by index, so the list must have been built from this
     * same cursor in the same order with the same row count. Each row whose in-memory start flag
     * differs from the stored one gets an update carrying only the new flag (1 or 0). Returns true
     * if any row was updated.
     */
    public static synchronized boolean SalvaIniTrc_Se_Precisar(RBEDBManager pRBEDBManager,
                                                               Cursor pCursor,
                                                               ArrayList<TRegCamposRBE> pList_TRegCamposRB)
    {
        boolean b_procedeu_correcao_ini_trc;
        b_procedeu_correcao_ini_trc = false;
        pCursor.moveToFirst();
        int i_cont = 0;

        while (!pCursor.isAfterLast())
        {
            TRegCamposRBE l_reg_do_array = pList_TRegCamposRB.get(i_cont);
            if (l_reg_do_array.bInicioTrecho != RBEDBManager.getBooleanFromBase(pCursor, "RBE_EH_INICIO_TRC")) {
                TRegRBE l_RegRBE = new TRegRBE();
                l_RegRBE.iBooleanIniTrc = 0;
                if (l_reg_do_array.bInicioTrecho) l_RegRBE.iBooleanIniTrc = 1;
                long l_id_to_update = pCursor.getInt(pCursor.getColumnIndex("_id"));
                pRBEDBManager.update(l_id_to_update, l_RegRBE);
                b_procedeu_correcao_ini_trc = true;
            }
            i_cont++;
            pCursor.moveToNext();
        }
        return (b_procedeu_correcao_ini_trc);
    }

    /**
     * Recomputes the start flag and section number of every row and clears iHP. Rows whose
     * iTipoRegistro is not 1 are never starts. A type-1 row starts a section when it is row 0 or a
     * type-2 row, when its type differs from the row before, when it zeroes the odometer and is
     * not type 3, or when it differs from a row of the same type in speed (type 0) or time (type
     * 1). Example: type-0 rows with speeds 500, 500 and 600 get section numbers 1, 1 and 2.
     */
    private static synchronized void BaseRAM_AcertaIniTrcENumTrc(ArrayList<TRegCamposRBE> pList_CamposRBE) {
        boolean b_achou_1oTrc;
        int i_trex_num;
        TRegCamposRBE rAnt;
        TRegCamposRBE rAtual;

        rAnt = null;
        i_trex_num = 0;
        b_achou_1oTrc = false;

        int index_lista = 0;

        while (index_lista <= pList_CamposRBE.size() - 1) {
            boolean b_eh_inicio_trc = false;
            rAtual = pList_CamposRBE.get(index_lista);
            if (index_lista > 0)
                rAnt = pList_CamposRBE.get(index_lista - 1);
            else
                rAnt = null;

            rAtual.bInicioTrecho = false;
            rAtual.iHP = 0;
            rAtual.iTrcNum = 0;


            if (index_lista == 0)
                b_eh_inicio_trc = true;

            if (rAtual.iTipoRegistro != 1)
                b_eh_inicio_trc = false;

            else if (rAtual.iTrcTipo == 2)
                b_eh_inicio_trc = true;

            else if (rAnt != null && rAnt.iTrcTipo != rAtual.iTrcTipo)
                b_eh_inicio_trc = true;

            else
                if ((rAtual.iTrcTipo != 3 && rAtual.bZeramento) ||
                        (rAnt!=null &&
                                rAnt.iTrcTipo == 0 &&
                                rAtual.iTrcTipo == 0 &&
                                rAnt.iVel_1Casa != rAtual.iVel_1Casa) ||
                        (rAnt!=null &&
                                rAnt.iTrcTipo == 1 &&
                                rAtual.iTrcTipo == 1 &&
                                rAnt.iTmp_Tdl_Tnt_Cent != rAtual.iTmp_Tdl_Tnt_Cent))

                    b_eh_inicio_trc = true;

            // Numbering begins at the first row of type 0, 1 or 2, and that row itself is counted.
            // Rows before it keep section number 0 even if they qualify as starts.
            if ((!b_achou_1oTrc) && (rAtual.iTrcTipo == 0 ||
                    rAtual.iTrcTipo == 1 ||
                    rAtual.iTrcTipo == 2)) {
                b_achou_1oTrc = true;
            }

            if (b_eh_inicio_trc && (b_achou_1oTrc)){
                    i_trex_num++;
            }


            rAtual.iTrcNum = i_trex_num;
            rAtual.bInicioTrecho = b_eh_inicio_trc;

            index_lista++;
        }
    }

    /**
     * Keeps the most recent section-start row as the anchor and gives each numbered row an iHP
     * computed from that anchor. Rows numbered 0 reuse the last computed value, which is initially
     * 0. A start row is computed from the previous start before it becomes the anchor, so values
     * accumulate from one section to the next. The first anchor is a new record of type 2 with
     * time 0.
     */
    private static synchronized void BaseRAM_CalculaHP(ArrayList<TRegCamposRBE> pList_CamposRBE) {
        TRegCamposRBE rAnterior;
        int iHF;

        int index_lista = 0;
        rAnterior = new TRegCamposRBE();
        rAnterior.iTrcTipo = 2;
        rAnterior.iTmp_Tdl_Tnt_Cent = 0;
        iHF = 0;

        while (index_lista <= pList_CamposRBE.size() - 1) {
            TRegCamposRBE rAtual = pList_CamposRBE.get(index_lista);
            if (rAtual.iTrcNum != 0) {

                if (rAtual.iTrcNum == 2)
                {
                    SystemClock.sleep(1);
                }

                iHF = rCalcHF(rAnterior.iHP, rAnterior.iTrcTipo, rAnterior.getlOdom_CorrigidoParaZero_SeZeramento(), rAtual.lOdom,
                        rAnterior.iTmp_Tdl_Tnt_Cent,
                        rAnterior.iVel_1Casa);
            }

            rAtual.iHP = iHF;

            if (rAtual.bInicioTrecho) {
                rAnterior = rAtual;
            }

            index_lista++;
        }
    }

    /**
     * Types 1 and 2 add the time. Type 0 adds distance*3600*10/speed/10 in long arithmetic,
     * truncated to int. Example: a distance of 1000 at speed 600 gives 1000*36000/600 = 60000, and
     * 60000/10 = 6000 is added. A speed of 0 or any other type leaves iHP unchanged, which also
     * avoids dividing by zero.
     */
    private static int rCalcHF(int iHP, int iTrcTipo, int iOdomZero, int lOdom, int iTmp, int iVel1Casa) {
        int iRetorno;
        switch (iTrcTipo) {
            case 1:
            case 2:
                iRetorno = iHP + iTmp;
                break;
            case 0:
                if (iVel1Casa != 0)
                    iRetorno = iHP + (int) ((long) (lOdom - iOdomZero) * 3600 * 10 / (iVel1Casa) / 10);
                else
                    iRetorno = iHP;
                break;
            default:
                iRetorno = iHP;
        }

        return iRetorno;
    }


    public static void Debug_ListaCamposRBE(String pMsg, ArrayList<TRegCamposRBE> pListaRegRBE, String pPrefixoArquivo) {
        TRegCamposRBE l_regCamp;

        int i_cont = 0;

        while (i_cont <= pListaRegRBE.size() - 1 ) {
            l_regCamp = pListaRegRBE.get(i_cont);
            i_cont++;
        }

    }


    public static void Debug_ListaRef_No_Main(String pTag) {
        int i_cont_regs = 0;
        TRegRef l_ref;

        while (i_cont_regs <= LibERoadFacade.getListaRegRefSize() - 1) {
            l_ref = LibERoadFacade.getRegRef(i_cont_regs);
            i_cont_regs++;
        }
    }

    public static void Debug_ListaTrecho_No_Main(String pTag) {
        int i_cont_regs = 0;
        UnitRegTrc l_regtrc = new UnitRegTrc();

        while (i_cont_regs < LibERoadFacade.getListaRegTrcSize()) {
            l_regtrc = LibERoadFacade.getRegTrc(i_cont_regs);
            i_cont_regs++;
        }
    }


    /**
     * Creates one section per start row that is not type 3, storing the row index, iHP, type, and
     * either the speed (type 0) or the time. Each new start closes the previous section at its own
     * odometer, unless that section is type 2.
     */
    private static void ExtraiListaTrechos_From_ListaCamposRBE(ArrayList<TRegCamposRBE> pList_TRegCamposRBE, ArrayList<UnitRegTrc> pListRegTrc) {
        TRegCamposRBE l_regCamposRBE, l_regCamposProx;
        UnitRegTrc l_regTrc;

        pListRegTrc.clear();

        int i_cont = 0;
        while (i_cont < pList_TRegCamposRBE.size()) {
            l_regCamposRBE = pList_TRegCamposRBE.get(i_cont);

            // The last row has no successor, so a new empty record serves as the next row for the
            // type-2 check.
            if (i_cont == pList_TRegCamposRBE.size() - 1) {
                l_regCamposProx = new TRegCamposRBE();
            } else {
                l_regCamposProx = pList_TRegCamposRBE.get(i_cont + 1);
            }

            if ((l_regCamposRBE.bInicioTrecho == true) && (l_regCamposRBE.iTrcTipo != 3)) {
                // closes the previous section at the odometer of this one
                try {
                    if (pListRegTrc.size() > 0) {
                        UnitRegTrc l_regTrcAnt = pListRegTrc.get(pListRegTrc.size() - 1);
                        if (l_regTrcAnt.getTipo() != 2) {
                            l_regTrcAnt.setKf(l_regCamposRBE.lOdom);
                        }
                    }
                } catch (Exception e) {
                }

                l_regTrc = new UnitRegTrc();
                l_regTrc.setiIndRef(i_cont);
                l_regTrc.setHP(l_regCamposRBE.iHP);
                l_regTrc.setTipo((byte) (l_regCamposRBE.iTrcTipo));

                if (l_regTrc.getTipo() == 0) {
                    l_regTrc.setVel_Vez10(l_regCamposRBE.iVel_1Casa);
                } else {
                    l_regTrc.setTmp(l_regCamposRBE.iTmp_Tdl_Tnt_Cent);
                }

                // A type-2 section takes the next row's odometer as both ends. Both ends are 0
                // when that row has iTipoRegistro -1 or a zero-corrected odometer of 0.
                if (l_regTrc.getTipo() == 2) {

                    if ((l_regCamposProx.iTipoRegistro == -1) ||
                            (l_regCamposProx.getlOdom_CorrigidoParaZero_SeZeramento() == 0)
                    ) {
                        l_regTrc.setKi(0);
                        l_regTrc.setKf(0);
                    } else {
                        l_regTrc.setKi(l_regCamposProx.lOdom);
                        l_regTrc.setKf(l_regCamposProx.lOdom);
                    }
                } else {
                    l_regTrc.setKi(l_regCamposRBE.getlOdom_CorrigidoParaZero_SeZeramento());
                }

                pListRegTrc.add(l_regTrc);
            }

            i_cont++;
        }
        // No later start closes the final section, so its end is set to 999999 here.
        if (pListRegTrc.size() > 0)
        {
            pListRegTrc.get(pListRegTrc.size() - 1).setKf(999999);
        }
    }

    /**
     * Builds one TRegRef per row in the same order, so a reference's index equals the row index
     * stored by setiIndRef in the section list. Each reference copies the row's fields, with the
     * section number going to lTrc.
     */
    private static void ExtraiListaCompleta_Para_ListaRef_From_ListaCamposRBE(ArrayList<TRegCamposRBE> pList_TRegCamposRBE,
                                                                              ArrayList<TRegRef> pListRegRef) {
        TRegRef l_reg_novo;

        pListRegRef.clear();
        int i_cont = 0;

        while (i_cont < pList_TRegCamposRBE.size()) {
            l_reg_novo = new TRegRef();

            l_reg_novo.setbInicioTrecho(pList_TRegCamposRBE.get(i_cont).bInicioTrecho);
            l_reg_novo.setbZeramento(pList_TRegCamposRBE.get(i_cont).bZeramento);
            l_reg_novo.setlOdom(pList_TRegCamposRBE.get(i_cont).lOdom);
            l_reg_novo.setlTrc(pList_TRegCamposRBE.get(i_cont).iTrcNum);
            l_reg_novo.setiTipoRegistro(pList_TRegCamposRBE.get(i_cont).iTipoRegistro);

            l_reg_novo.setStrNomeRef(pList_TRegCamposRBE.get(i_cont).strNomeRef);
            l_reg_novo.setdLat(pList_TRegCamposRBE.get(i_cont).dLat);
            l_reg_novo.setdLon(pList_TRegCamposRBE.get(i_cont).dLon);

            l_reg_novo.setiTrcTipo(pList_TRegCamposRBE.get(i_cont).iTrcTipo);
            l_reg_novo.setiHP(pList_TRegCamposRBE.get(i_cont).iHP);
            l_reg_novo.setiVel_1Casa(pList_TRegCamposRBE.get(i_cont).iVel_1Casa);
            l_reg_novo.setiTmp_Tdl_Tnt_Cent(pList_TRegCamposRBE.get(i_cont).iTmp_Tdl_Tnt_Cent);

            l_reg_novo.setlIDBanco(pList_TRegCamposRBE.get(i_cont).lIDBanco);
            l_reg_novo.setiOrder_ID(pList_TRegCamposRBE.get(i_cont).iOrder_ID);

            l_reg_novo.setdRBE_CONF_KM_APARENTE_DECIMALx(pList_TRegCamposRBE.get(i_cont).dRBE_CONF_KM_APARENTE_DECIMAL);

            pListRegRef.add(l_reg_novo);

            i_cont++;
        }
    }
}
