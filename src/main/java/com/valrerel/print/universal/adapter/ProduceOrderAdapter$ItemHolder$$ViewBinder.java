/*
 * Connects a ProduceOrderAdapter.ItemHolder to its row layout. bind looks up each of eight views
 * by id in the source, two buttons for the send and get records and six text views for company,
 * machine, contract number, date, print name and status, casts each to its field type and assigns
 * it; unbind sets every one of those fields back to null so the holder no longer references the
 * row's views.
 */
package com.valrerel.print.universal.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.print.universal.R;

public class ProduceOrderAdapter$ItemHolder$$ViewBinder<T extends ProduceOrderAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops binding with an error naming the quoted field when any of these
        // ids is missing, so the layout must contain all eight.
        view = finder.findRequiredView(source, R.id.send_record, "field 'sendRecord'");
        target.sendRecord = finder.castView(view, R.id.send_record, "field 'sendRecord'");
        view = finder.findRequiredView(source, R.id.get_record, "field 'getRecord'");
        target.getRecord = finder.castView(view, R.id.get_record, "field 'getRecord'");
        view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
        target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
        view = finder.findRequiredView(source, R.id.machine_id, "field 'machineId'");
        target.machineId = finder.castView(view, R.id.machine_id, "field 'machineId'");
        view = finder.findRequiredView(source, R.id.contract_no, "field 'contractNo'");
        target.contractNo = finder.castView(view, R.id.contract_no, "field 'contractNo'");
        view = finder.findRequiredView(source, R.id.date_time, "field 'dateTime'");
        target.dateTime = finder.castView(view, R.id.date_time, "field 'dateTime'");
        view = finder.findRequiredView(source, R.id.print_name, "field 'printName'");
        target.printName = finder.castView(view, R.id.print_name, "field 'printName'");
        view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
        target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    }

    @Override
    public void unbind(T target) {
        target.sendRecord = null;
        target.getRecord = null;
        target.companyName = null;
        target.machineId = null;
        target.contractNo = null;
        target.dateTime = null;
        target.printName = null;
        target.orderStatus = null;
    }
}
