/*
 * Passes a List<Myxx> to VaccinationAdapter as a fresh ArrayList<Vaccination> copy, which compiles
 * because Myxx is a Vaccination subtype.
 */
package com.vallarel.healthyhaining.adapter;

import android.content.Context;

import com.vallarel.healthyhaining.bean.Myxx;
import com.vallarel.healthyhaining.bean.Vaccination;

import java.util.ArrayList;
import java.util.List;

public class VaccinationAdapter_1 extends VaccinationAdapter {

	public VaccinationAdapter_1(Context context, List<Myxx> data) {
		super(context, new ArrayList<Vaccination>(data));
	}
}
