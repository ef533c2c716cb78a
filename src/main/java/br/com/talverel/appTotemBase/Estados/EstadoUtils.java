/*
 * Gathers static helpers that let screen code query and close its popups, editors and menus
 * without null checks of its own. Each "is...Visivel" helper reduces to a null test followed by
 * isShowing(). Each close helper runs the matching visibility test first and calls
 * ForcaHide_SemSom only when it passes. The two "DesteID" helpers also compare the open dialog's
 * stored id with an enum value, so a caller can tell which editor or menu is open and not only
 * that one is open.
 */
package br.com.talverel.appTotemBase.Estados;

import br.com.talverel.PopupConfig.Popup_Config_Main;
import br.com.talverel.appTotemBase.Popups.PopupAjusteRelogio;
import br.com.talverel.appTotemBase.Popups.PopupAutoTeste;
import br.com.talverel.appTotemBase.Popups.PopupAutoW;
import br.com.talverel.appTotemBase.Popups.PopupEditaTulipa;
import br.com.talverel.appTotemBase.Popups.PopupEditarHMS;
import br.com.talverel.appTotemBase.Popups.PopupEstatistica;
import br.com.talverel.appTotemBase.Popups.PopupMsgBoxCustom;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaCureca;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaSigla;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaTulipa;
import br.com.talverel.appTotemBase.constante.EnumEditorOuEdiWaitID;
import br.com.talverel.appTotemBase.constante.EnumMenuID;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.packsubmenu.DlgSubMenu;

/**
 * Consulta e fecha os popups, editores e menus da tela. Cada um é visível quando existe e está
 * mostrando; "Fecha...SePuder" fecha sem som só o que estiver visível e diz se fechou. O nome só
 * identifica quem chamou.
 */
public class EstadoUtils {

    /**
     * The null test comes first, so a popup that was never created reports false without calling
     * isShowing.
     */
    public static boolean isPopupMessageVisivel(String strNome, PopupMsgBoxCustom p) { return p != null && p.isShowing(); }
    public static boolean isEditorVisivel(String strNome, DlgEdtCustom p) { return p != null && p.isShowing(); }
    public static boolean isConfigVisivel(String strNome, Popup_Config_Main p) { return p != null && p.isShowing(); }
    public static boolean isSubMenuVisivel(String strNome, DlgSubMenu p) { return p != null && p.isShowing(); }
    public static boolean isEditorHMSVisivel(String strNome, PopupEditarHMS p) { return p != null && p.isShowing(); }
    public static boolean isPopupAjusteRelogioVisivel(String strNome, PopupAjusteRelogio p) { return p != null && p.isShowing(); }
    /**
     * These four helpers lack "Visivel" in their names but run the same null-and-showing test; the
     * last one takes a PopupEditaTulipa.
     */
    public static boolean isPopupSelecionaTulipa(String strNome, PopupSelecionaTulipa p) { return p != null && p.isShowing(); }
    public static boolean isPopupSelecionaSigla(String strNome, PopupSelecionaSigla p) { return p != null && p.isShowing(); }
    public static boolean isPopupSelecionaCureca(String strNome, PopupSelecionaCureca p) { return p != null && p.isShowing(); }
    public static boolean isPopupSelecionaTulipaEDados(String strNome, PopupEditaTulipa p) { return p != null && p.isShowing(); }
    public static boolean isPopupAutoWVisivel(String strNome, PopupAutoW p) { return p != null && p.isShowing(); }
    public static boolean isPopupAutoTesteVisivel(String strNome, PopupAutoTeste p) { return p != null && p.isShowing(); }
    public static boolean isPopupEstatisticaVisivel(String strNome, PopupEstatistica p) { return p != null && p.isShowing(); }

    /** O editor está aberto com este ID. */
    public static boolean isEditorVisivelDesteID(DlgEdtCustom p, EnumEditorOuEdiWaitID opID) {
        // Short-circuit evaluation calls getiIdEditor only after p is known to be non-null and
        // showing; the open editor's int id is compared with opID.getIdx().
        return isEditorVisivel("", p) && p.getiIdEditor() == opID.getIdx();
    }

    /** O submenu está aberto com este menu. */
    public static boolean isSubMenuVisivelDesteID(DlgSubMenu p, EnumMenuID opID) {
        // The menu's stored int is turned back into an EnumMenuID and compared by identity with
        // opID.
        return isSubMenuVisivel("", p) && EnumMenuID.fromIdx(p.getiMenuID()) == opID;
    }

    public static boolean FechaPopupMsgSePuder(String strNome, PopupMsgBoxCustom p) {
        // Because of this guard, ForcaHide_SemSom is never called on a null or hidden popup, and
        // the false result tells the caller nothing was closed.
        if (!isPopupMessageVisivel(strNome, p)) return false;
        p.ForcaHide_SemSom();
        return true;
    }

    public static boolean FechaEditorSePuder(String strNome, DlgEdtCustom p) {
        if (!isEditorVisivel(strNome, p)) return false;
        p.ForcaHide_SemSom();
        return true;
    }

    public static boolean FechaSubMenuSePuder(String strNome, DlgSubMenu p) {
        if (!isSubMenuVisivel(strNome, p)) return false;
        p.ForcaHide_SemSom();
        return true;
    }

    public static boolean FechaEditor_HMS_SePuder(String strNome, PopupEditarHMS p) {
        if (!isEditorHMSVisivel(strNome, p)) return false;
        p.ForcaHide_SemSom();
        return true;
    }

    public static boolean FechaPopupAjusteRelogioSePuder(String strNome, PopupAjusteRelogio p) {
        if (!isPopupAjusteRelogioVisivel(strNome, p)) return false;
        p.ForcaHide_SemSom();
        return true;
    }

    public static boolean FechaEditor_Seleciona_Tulipa_SePuder(String strNome, PopupSelecionaTulipa p) {
        if (!isPopupSelecionaTulipa(strNome, p)) return false;
        p.ForcaHide_SemSom();
        return true;
    }

    public static boolean FechaEditor_Seleciona_Sigla_SePuder(String strNome, PopupSelecionaSigla p) {
        if (!isPopupSelecionaSigla(strNome, p)) return false;
        p.ForcaHide_SemSom();
        return true;
    }

    /**
     * The trailing "x" in the name is part of the identifier, and callers must use it as written.
     */
    public static boolean FechaEditor_Seleciona_Cureca_SePuderx(String strNome, PopupSelecionaCureca p) {
        if (!isPopupSelecionaCureca(strNome, p)) return false;
        p.ForcaHide_SemSom();
        return true;
    }

    public static boolean FechaEditor_Seleciona_TulipaEDados_SePuder(String strNome, PopupEditaTulipa p) {
        if (!isPopupSelecionaTulipaEDados(strNome, p)) return false;
        p.ForcaHide_SemSom();
        return true;
    }

    /**
     * Behaves like the "SePuder" helpers even though the name does not say so: it returns false
     * and does nothing when the popup is not showing.
     */
    public static boolean FechaPopupAutoW(String strNome, PopupAutoW p) {
        if (!isPopupAutoWVisivel(strNome, p)) return false;
        p.ForcaHide_SemSom();
        return true;
    }

    /**
     * Same guarded close as the others; false means the self-test popup was absent or already
     * hidden.
     */
    public static boolean FechaPopupAutoTeste(String strNome, PopupAutoTeste p) {
        if (!isPopupAutoTesteVisivel(strNome, p)) return false;
        p.ForcaHide_SemSom();
        return true;
    }

    public static boolean FechaPopupEstatisticaSePuder(String strNome, PopupEstatistica p) {
        if (!isPopupEstatisticaVisivel(strNome, p)) return false;
        p.ForcaHide_SemSom();
        return true;
    }
}
