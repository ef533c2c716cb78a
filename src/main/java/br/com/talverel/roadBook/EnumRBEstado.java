package br.com.talverel.roadBook;

/**
 * State of the road book on screen (RoadBookController): navigation follows the reference "da
 * vez"; "onde estou" and the pointer let the user say where the car is; the two visual
 * calibrations pick the end of the calibration track; manual move scrolls freely; voice marking
 * selects references to mark.
 */
public enum EnumRBEstado
{
	NAVEGACAO,
	REF_ONDE_ESTOU,
	REF_PONTEIRO_BOTOEIRA,
	AFERIR_BOTOES_TODAS_REFS,
	AFERIR_PONTEIRO_BOTOEIRA,
	MOVE_MANUAL,
	MARCACAO_SELECAO_VOZ;
}
