package br.com.fennobex.looke.main;

/**
 * Implemented by the host of a fragment that reports taps on its items. The history flow names it
 * through a type alias only; no fragment calls it.
 */
public interface OnFragmentItemClickListener {
}
