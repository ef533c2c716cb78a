/*
 * Maps menu function items to the button records a menu draws, and tests whether a button record
 * carries one particular function ID. getRegBotaoFromItemMenu picks a label, an icon and an
 * optional background for each enum value. Icons come either from the preloaded set in mBmpCtes or
 * from drawable resources loaded through BmpUtils, and 3D backgrounds come from mBtnBmp.
 * BotaoComFuncao_CONCLUIR_AUTO_LAP reads back the ID that the builder stored in a record. The
 * builder dereferences both fields without null checks, so they must be set before any button is
 * built.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.libBotaoSlice.TRegBotao;
import br.com.talverel.libgps.R;
import br.com.talverel.packBmp.BmpUtils;

/**
 * Activity holding the two bitmap sources that the menu-button builder below draws from.
 */
public class MainActivity extends Activity {

    // --------------------------------------------------------------------------------------------
    private BmpCtes mBmpCtes;

    // --------------------------------------------------------------------------------------------
    private BtnBmp mBtnBmp;

    // --------------------------------------------------------------------------------------------
    // Builds the menu button (text, image, optional background) for the given menu item.
    // Items without an entry of their own get the "DUMMY" button.
    private TRegBotao getRegBotaoFromItemMenu(EnumFuncaoID splITEM_MENU )
    {
        // The DUMMY record is built before the switch so that every ordinal the switch does not
        // reassign, whether listed with a bare break or falling to default, returns it. The method
        // therefore never returns null for a non-null item, and a null item throws at getiFuncaoID
        // on the next line.
        TRegBotao regBtnTemp = null;
        regBtnTemp = new TRegBotao("DUMMY", mBmpCtes.getBmpImgmenu_100_preto_menu_principal(), splITEM_MENU.getiFuncaoID(), null);

        // The switch keys on the enum's declaration position rather than on named constants, so
        // inserting or reordering EnumFuncaoID constants shifts which label and icon each item
        // gets. Every record still takes its ID from getiFuncaoID, so the ID stays correct even
        // when the picture does not.
        switch( splITEM_MENU.ordinal() )
        {
            // Ordinals 0, 1 and 10 keep the DUMMY record built above unchanged.
            case 0:
            case 1:
            case 10:
                break;

            case 11:
                regBtnTemp = new TRegBotao("AFERE", mBmpCtes.getBmpImgmenu_100_preto_afere(), splITEM_MENU.getiFuncaoID(), null);
                break;
            // Both LAP variants use the larger 150 icons instead of the 100 size used by most
            // entries.
            case 25:
                regBtnTemp = new TRegBotao("LAP", mBmpCtes.getBmpImgmenu_150_preto_lap_comum(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 39:
                regBtnTemp = new TRegBotao("LAP MKM", mBmpCtes.getBmpImgmenu_150_preto_lap_mkm(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 42:
                // Icons not held in mBmpCtes are fetched with BmpUtils.LoadBitmap1Px_FromRes from
                // the navtotemr2 R drawables, using this activity's resources, each time such a
                // case runs.
                regBtnTemp = new TRegBotao("BATERIA", BmpUtils.LoadBitmap1Px_FromRes(getResources(), br.com.talverel.navtotemr2.R.drawable.img_bat_menu_120_4px), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 41:
                regBtnTemp = new TRegBotao("MARCAR RB", BmpUtils.LoadBitmap1Px_FromRes(getResources(), br.com.talverel.navtotemr2.R.drawable.img_menu_marcar_120_4px), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 27:
                regBtnTemp = new TRegBotao("RESET W", BmpUtils.LoadBitmap1Px_FromRes(getResources(), br.com.talverel.navtotemr2.R.drawable.ic_menu_100_preto_pneu_w_magico_reset_4px), splITEM_MENU.getiFuncaoID(), null);
                break;
            // Ordinals 2 and 23 share the label ESC but differ in icon; likewise 3 and 22 share KM
            // REGR and 18 and 24 share REF BOT, so the label alone does not identify the function.
            case 2:
                regBtnTemp = new TRegBotao("ESC", mBmpCtes.getBmpImg_menu_100_vermelho_esc(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 23:
                regBtnTemp = new TRegBotao("ESC", mBmpCtes.getBmpImg_menu_botoeira_aux(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 3:
                regBtnTemp = new TRegBotao("KM REGR", mBmpCtes.getBmpImgmenu_100_preto_km_regressivo(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 22:
                regBtnTemp = new TRegBotao("KM REGR", mBmpCtes.getBmpImg_menu_botoeira_menos(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 4:
                regBtnTemp = new TRegBotao("HORA DIA", mBmpCtes.getBmpImgmenu_100_preto_relogio(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 5:
                regBtnTemp = new TRegBotao("ABRIR ARQUIVO", mBmpCtes.getBmpImgmenu_100_preto_abrir_arquivo(), splITEM_MENU.getiFuncaoID(), null);
                break;

            case 6:
                regBtnTemp = new TRegBotao("HORA LARGADA", mBmpCtes.getBmpImgmenu_100_preto_largada_auto(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 7:
                regBtnTemp = new TRegBotao("LARG MANUAL", mBmpCtes.getBmpImgmenu_100_preto_largada_manual(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 34:
                regBtnTemp = new TRegBotao("CONFIG", mBmpCtes.getBmpImgmenu_100_preto_config(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 9:
                regBtnTemp = new TRegBotao("WI FI", mBmpCtes.getBmpImgmenu_100_preto_download_wifi(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 12:
                regBtnTemp = new TRegBotao("MENU NAV", mBmpCtes.getBmpImgmenu_100_preto_menu_principal(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 35:
                regBtnTemp = new TRegBotao("FECHAR", BmpUtils.LoadBitmap1Px_FromRes(getResources(), br.com.talverel.navtotemr2.R.drawable.img_power_100_4px), splITEM_MENU.getiFuncaoID(), null);
                break;

            case 30:
                regBtnTemp = new TRegBotao("W MAGICO", mBmpCtes.getBmpImgmenu_100_preto_auto_w(), splITEM_MENU.getiFuncaoID(), null);
                break;
            // Ordinals 28, 29, 37 and 38 are the only entries that call setbFechaMenu(false); all
            // others keep whatever value TRegBotao gives by default. Example: ordinal 28 yields
            // HODOM with the plus-circle icon, no background and bFechaMenu false.
            case 28:
                regBtnTemp = new TRegBotao("HODOM", mBmpCtes.getBmpImgmenu_120_preto_mais_circulo(), splITEM_MENU.getiFuncaoID(), null);
                regBtnTemp.setbFechaMenu( false );
                break;
            case 29:
                regBtnTemp = new TRegBotao("HODOM", mBmpCtes.getBmpImgmenu_120_preto_menos_circulo(), splITEM_MENU.getiFuncaoID(), null);
                regBtnTemp.setbFechaMenu( false );
                break;
            // Ordinals 37 and 38 pair REF VEZ with minus and plus square icons and, unlike 28 and
            // 29, also take the green 3D background from mBtnBmp.
            case 38:
                regBtnTemp = new TRegBotao("REF VEZ", mBmpCtes.getBmpImgmenu_120_preto_menos_quadrado(), splITEM_MENU.getiFuncaoID(), mBtnBmp.getDrawBmpBtn3D_Verde());
                regBtnTemp.setbFechaMenu( false );
                break;
            case 37:
                regBtnTemp = new TRegBotao("REF VEZ", mBmpCtes.getBmpImgmenu_120_preto_mais_quadrado(), splITEM_MENU.getiFuncaoID(), mBtnBmp.getDrawBmpBtn3D_Verde());
                regBtnTemp.setbFechaMenu( false );
                break;
            case 26:
                regBtnTemp = new TRegBotao("xESCx", mBmpCtes.getBmpImgmenu_100_preto_menu_principal(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 21:
                regBtnTemp = new TRegBotao("MENU AUX", mBmpCtes.getBmpImgmenu_100_preto_menu_auxiliar(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 13:
                regBtnTemp = new TRegBotao("W FINO", mBmpCtes.getBmpImgmenu_100_preto_w_fino(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 14:
                regBtnTemp = new TRegBotao("TRECHO", mBmpCtes.getBmpImgmenu_100_preto_trecho(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 15:
                regBtnTemp = new TRegBotao("IR REF", mBmpCtes.getBmpImgmenu_100_preto_ir_ref(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 16:
                regBtnTemp = new TRegBotao("ZERAR", mBmpCtes.getBmpImgmenu_100_preto_zerar(), splITEM_MENU.getiFuncaoID(), null);
                break;
            // Ordinal 40 repeats ordinal 16's label and icon and differs only in the green
            // background.
            case 40:
                regBtnTemp = new TRegBotao("ZERAR", mBmpCtes.getBmpImgmenu_100_preto_zerar(), splITEM_MENU.getiFuncaoID(), mBtnBmp.getDrawBmpBtn3D_Verde());
                break;
            // Ordinals 15, 18 and 20 all reuse the ir_ref icon under different labels.
            case 18:
                regBtnTemp = new TRegBotao("REF BOT", mBmpCtes.getBmpImgmenu_100_preto_ir_ref(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 24:
                regBtnTemp = new TRegBotao("REF BOT", mBmpCtes.getBmpImg_menu_botoeira_mais(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 20:
                regBtnTemp = new TRegBotao("ESTOU AQUI", mBmpCtes.getBmpImgmenu_100_preto_ir_ref(), splITEM_MENU.getiFuncaoID(), null);
                break;
            // Ordinals 43 and 44 share the 140 afere_visual icon but use different labels.
            case 44:
                regBtnTemp = new TRegBotao("AFER BOT", mBmpCtes.getBmpImgmenu_140_preto_afere_visual_4px(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 43:
                regBtnTemp = new TRegBotao("AFERE", mBmpCtes.getBmpImgmenu_140_preto_afere_visual_4px(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 33:
                regBtnTemp = new TRegBotao("MENU PERS", mBmpCtes.getBmpImgmenu_100_preto_menu_user(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 36:
                regBtnTemp = new TRegBotao("FLUTUA", mBmpCtes.getBmpImgmenu_100_preto_menu_auxiliar(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 31:
                regBtnTemp = new TRegBotao("AUTO LAP", mBmpCtes.getBmpImgmenu_100_preto_autolap(), splITEM_MENU.getiFuncaoID(), null);
                break;
            // Ordinal 32 reuses the autolap icon of ordinal 31 with its own label.
            case 32:
                regBtnTemp = new TRegBotao("MENU ALF", mBmpCtes.getBmpImgmenu_100_preto_autolap(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 17:
                regBtnTemp = new TRegBotao("AL FIM", mBmpCtes.getBmpImgmenu_100_preto_menu_auxiliar(), splITEM_MENU.getiFuncaoID(), null); // todo: colocar um bonito
                break;
            case 19:
                regBtnTemp = new TRegBotao("INFOS", mBmpCtes.getBmpImgmenu_100_preto_infos(), splITEM_MENU.getiFuncaoID(), null);
                break;
            // Ordinals 60 to 66 form a block of their own: most load their icons from resources,
            // and only 61 adds the green background.
            case 60:
                regBtnTemp = new TRegBotao("GRADE", BmpUtils.LoadBitmap1Px_FromRes(getResources(), br.com.talverel.navtotemr2.R.drawable.ic_menu_100_preto_grid), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 61:
                regBtnTemp = new TRegBotao("SALVA E SAI", BmpUtils.LoadBitmap1Px_FromRes(getResources(), br.com.talverel.navtotemr2.R.drawable.ic_menu_100_preto_save_file), splITEM_MENU.getiFuncaoID(), mBtnBmp.getDrawBmpBtn3D_Verde());
                break;
            case 62:
                regBtnTemp = new TRegBotao("OCULTAR", BmpUtils.LoadBitmap1Px_FromRes(getResources(), br.com.talverel.navtotemr2.R.drawable.img_trc_semtrecho_100_100_4px), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 63:
                regBtnTemp = new TRegBotao("INSERIR", mBmpCtes.getBitmapSetaSobe(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 64:
                regBtnTemp = new TRegBotao("PROCURAR", mBmpCtes.getBmpImgmenu_100_preto_infos(), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 66:
                regBtnTemp = new TRegBotao("P/ FRENTE", BmpUtils.LoadBitmap1Px_FromRes(getResources(), br.com.talverel.navtotemr2.R.drawable.ic_menu_100_preto_para_frente_1px), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 65:
                regBtnTemp = new TRegBotao("P/ TRÁS", BmpUtils.LoadBitmap1Px_FromRes(getResources(), br.com.talverel.navtotemr2.R.drawable.ic_menu_100_preto_para_tras_1px), splITEM_MENU.getiFuncaoID(), null);
                break;
            case 8:
                regBtnTemp = new TRegBotao("OUTRAS FUNÇÕES", mBmpCtes.getBmpImgmenu_100_preto_outras_funcoes(), splITEM_MENU.getiFuncaoID(), null);
                break;

            // Ordinals 80, 81 and 84 build a record with the same label, icon, ID and null
            // background as the initial one, so their result matches the default path.
            case 80:
            case 84:
            case 81:
                regBtnTemp = new TRegBotao("DUMMY", mBmpCtes.getBmpImgmenu_100_preto_menu_principal(), splITEM_MENU.getiFuncaoID(), null);
                break;

            // Ordinal 85 is the only entry whose background comes from the imported libgps R class
            // through getResources().getDrawable rather than from mBtnBmp.
            case 85:
                regBtnTemp = new TRegBotao("MENU ORG", mBmpCtes.getBitmapNotepad(), splITEM_MENU.getiFuncaoID(), getResources().getDrawable(R.drawable.btn_slice_base_100_azul));
                break;
            // Ordinals 86, 87, 88 and 90 all take the blue 3D background, which sets them apart
            // from the green-backed entries above.
            case 86:
                regBtnTemp = new TRegBotao("ABRIR ORG", mBmpCtes.getBmpImgmenu_100_preto_abrir_arquivo(), splITEM_MENU.getiFuncaoID(), mBtnBmp.getDrawBmpBtn3D_Azul());
                break;
            case 87:
                regBtnTemp = new TRegBotao("SALVA COMO", BmpUtils.LoadBitmap1Px_FromRes(getResources(), br.com.talverel.navtotemr2.R.drawable.ic_menu_100_preto_save_file), splITEM_MENU.getiFuncaoID(), mBtnBmp.getDrawBmpBtn3D_Azul());
                break;
            case 90:
                regBtnTemp = new TRegBotao("RECALCULA", mBmpCtes.getBitmapDaVezLinhaMudar(), splITEM_MENU.getiFuncaoID(), mBtnBmp.getDrawBmpBtn3D_Azul());
                break;
            case 88:
                regBtnTemp = new TRegBotao("NOVO ARQ", mBmpCtes.getBmpImgmenu_100_preto_zerar(), splITEM_MENU.getiFuncaoID(), mBtnBmp.getDrawBmpBtn3D_Azul());
                break;

            // Any ordinal not listed, such as 45 or 89, falls through here and returns the DUMMY
            // record with the main-menu icon.
            default:
                break;
        }

        // A new record is built on every call, and nothing is cached between calls.
        return regBtnTemp;
    }

    // --------------------------------------------------------------------------------------------
    private boolean BotaoComFuncao_CONCLUIR_AUTO_LAP( TRegBotao pRegBotao )
    {
        // A null record counts as not matching and returns false instead of throwing.
        if( pRegBotao == null )
            return false;

        // Only the stored ID is compared. Any record whose ID equals that of
        // CTE_FUNCAO_ID_AUTOLAP_CONCLUIR_ABRIR_CONFIRMACAO_SE_PRECISAR matches, whatever its label
        // or icon. For records from getRegBotaoFromItemMenu, that ID is the item's getiFuncaoID.
        if( pRegBotao.getiID() == EnumFuncaoID.CTE_FUNCAO_ID_AUTOLAP_CONCLUIR_ABRIR_CONFIRMACAO_SE_PRECISAR.getiFuncaoID() )
            return true;
        else
            return false;
    }
}
