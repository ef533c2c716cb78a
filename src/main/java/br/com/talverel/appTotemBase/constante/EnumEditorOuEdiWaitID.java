package br.com.talverel.appTotemBase.constante;

/**
 * Id de cada editor ou tela de espera aberta pelo editor principal (edtCustomMain.ShowEditor
 * recebe getIdx). Diz quem abriu o editor quando ele devolve o resultado.
 */
public enum EnumEditorOuEdiWaitID
{
	CTE_EDITOR_LAP_COMUMx,
	CTE_EDITOR_LAP_MKM,
	CTE_EDITOR_AFERE,
	CTE_EDITOR_TRECHO,
	CTE_EDITOR_IR_REF,
	CTE_EDITOR_HMS,
	CTE_EDITOR_SENHA_ARQUIVO,
	CTE_EDITOR_AUTO_LAP_AGUARDA_REFERENCIA_CHEGAR,
	CTE_CONFIRMA_LAPx,
	CTE_CONFIRMA_AFERE,
	CTE_CONFIRMA_AUTO_LAP,
	CTE_CONFIRMA_ESTOU_AQUI,
	CTE_EDI_WAIT_W_FINO;

	public int getIdx() { return ordinal(); }
}
