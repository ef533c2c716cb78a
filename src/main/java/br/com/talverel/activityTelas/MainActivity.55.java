/*
 * Tracks a five-step screen sequence, maps the current step to a function id read from
 * preferences, and picks a numeric mask by width. TRegPassoTelaOrg holds the step index:
 * limpaDados sets it to -1 (inactive), iniciaProcessoTelax sets it to 0 and incrementaPassox
 * advances it. PassoTelaORG_QualFuncaoExecutar then resolves which function to run, skipping
 * editor-opening steps for non-PMM sequences. The activity owns one instance in RegPassoTelaOrg,
 * which the inner class reads back through MainActivity.this.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.location.Location;
import android.net.Uri;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.bean.TRegOrgPasseEdicaoSeq;
import br.com.talverel.appTotemBase.inifile.Model;

public class MainActivity extends Activity {

	/**
	 * Starts at -1 through the constructor, so no sequence is active until iniciaProcessoTelax is
	 * called.
	 */
	TRegPassoTelaOrg RegPassoTelaOrg = new TRegPassoTelaOrg();

	private String AnalisaListaAlarmes_AvisaSePane() {
		return "";
	}

	private void CriaListaNomeRef(int iIndice) {
	}

	private void Debug_IniAfer_No_mTextB() {
	}

	private void ExportaLogsTeste() {
	}

	private void Forca(Location location) {
	}

	private void LeEAtualizaBitmapTulipaIsoladaDaVez(int iIndice) throws Throwable {
	}

	private void RefreshSelfRallyAtivado() {
	}

	private void RefreshTela_DebugGPS_sePrecisar() {
	}

	private void Show_Net_Error(String sMensagem) {
	}

	private void onCreateBloco_LoggerFabrica() {
	}

	private void sendBlueBoxVoltageDebug() {
	}

	// Mascara de referencia conforme o tamanho pedido
	public String CalcStringBase(int iTamanho) {
		// Any width other than 5, 6 or 7 keeps this default; e.g. 6 gives "99.999", while 4 or 8
		// give "9.99".
		String sBase = "9.99";
		switch (iTamanho) {
			case 5:
				sBase = "9.999";
				break;
			case 6:
				sBase = "99.999";
				break;
			case 7:
				sBase = "999.999";
				break;
		}
		return sBase;
	}

	public void SetaTodosLayoutPossiveisParaCustomer() {
	}

	void savefileFromURI(Uri uri) {
	}

	/**
	 * The cast to T is erased, so any Throwable, checked or not, is thrown unchanged; the
	 * RuntimeException return type only lets callers write throw rethrow$(e).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public enum EnumToastPosition {
		opCTE_BOTTOM_0, opCTE_MEDIO_1, opCTE_TOP_2
	}

	public enum EnumTipoAvivoTemporizado {
		CTE_AVISO_VERDE, CTE_AVISO_AMARELO, CTE_AVISO_VERMELHO, CTE_AVISO_PRETO, CTE_AVISO_AZUL
	}

	private class TRegBlueAtivo {
		public boolean bBlueSNSAtivado = false;
		public boolean bBlueKit_AA_Ativado_Master_Ou_Slave = false;
		public boolean bBlueKitB_Blue_CC_Ativado = false;
		public boolean bBlueKit_A_Master = false; // Se bBlueKit_AA_Ativado_Master_Ou_Slave então é Master
	}

	public class TRegPassoTelaOrg {
		public int iPassoTelaAtualIniciaEmZero;

		public TRegPassoTelaOrg() // Construtor
		{
			limpaDados();
		}

		/**
		 * Any value of 0 or more counts as active, including steps past 4 that map to no function.
		 */
		public boolean isSequenciaTelaAtivado() {
			if (iPassoTelaAtualIniciaEmZero >= 0)
				return true;
			return false;
		}

		public void incrementaPassox() {
			iPassoTelaAtualIniciaEmZero++;
		}

		public void iniciaProcessoTelax() {
			iPassoTelaAtualIniciaEmZero = 0;
		}

		public void limpaDados() {
			iPassoTelaAtualIniciaEmZero = -1;
		}

		/**
		 * Steps 0 to 4 read preference slots 01 to 05; -1, or 5 and above, fall through to
		 * CTE_FUNCAO_ID_SEM_FUNCAO.
		 */
		private EnumFuncaoID getFuncaoIdPeloPasso() {
			EnumFuncaoID FuncaoID = EnumFuncaoID.CTE_FUNCAO_ID_SEM_FUNCAO;
			switch (iPassoTelaAtualIniciaEmZero) {
				case 0:
					FuncaoID = Model.getPreferences().getOpTelaPasso01().getOpFuncaoID();
					break;
				case 1:
					FuncaoID = Model.getPreferences().getOpTelaPasso02().getOpFuncaoID();
					break;
				case 2:
					FuncaoID = Model.getPreferences().getOpTelaPasso03().getOpFuncaoID();
					break;
				case 3:
					FuncaoID = Model.getPreferences().getOpTelaPasso04().getOpFuncaoID();
					break;
				case 4:
					FuncaoID = Model.getPreferences().getOpTelaPasso05().getOpFuncaoID();
					break;
			}
			return FuncaoID;
		}

		public EnumFuncaoID PassoTelaORG_QualFuncaoExecutar(TRegOrgPasseEdicaoSeq RegSeq) {
			int PassoBradcast = MainActivity.this.RegPassoTelaOrg.iPassoTelaAtualIniciaEmZero;

			if (getFuncaoIdPeloPasso().equals(EnumFuncaoID.CTE_FUNCAO_ID_SEM_FUNCAO))
				return EnumFuncaoID.CTE_FUNCAO_ID_SEM_FUNCAO;

			// PMM sequences return the current step's function even if it opens an editor, and the
			// step is not moved.
			if (RegSeq.bEhPmm)
				return getFuncaoIdPeloPasso();

			// Pula os passos que apenas abrem o editor de media do trecho
			iPassoTelaAtualIniciaEmZero = PassoBradcast;
			// Moves the step index itself; e.g. if steps 1 and 2 open editors and step 3 does not,
			// starting at 1 leaves the index at 3 and returns step 3's function. If every
			// remaining step opens an editor, the index ends at 5.
			while (iPassoTelaAtualIniciaEmZero < 5) {
				if ((!getFuncaoIdPeloPasso().equals(EnumFuncaoID.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC)) && (!getFuncaoIdPeloPasso().equals(
						EnumFuncaoID.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR)))
					return getFuncaoIdPeloPasso();
				iPassoTelaAtualIniciaEmZero++;
			}

			return EnumFuncaoID.CTE_FUNCAO_ID_SEM_FUNCAO;
		}

	}

	public enum EnumOperacaoFinalizarEdicaoRBE {
		opCTE_SOH_REFRESH, opCTE_RECARREGA_MAIS_REFRESH, opCTE_RECARREGA_MAIS_RECALCULO
	}

	public enum EnumTipoProduto {
		opCTE_NAVTOTEGPS, opCTE_NAV_SENSOR_BLUE_TESTE
	}

}
