#!/bin/sh
# Stand-in of the Flink SQL job script that the governance service's GoveFlinkScriptReleaseService runs (setting
# flink.home.path, the folder of the Flink scripts):
#   flinkJobSubmit.sh <scriptId>      (scriptId = the flink_parameter row holding the SQL)
# No Flink cluster runs: the script appends the submission to $FLINK_LOG_HOME/flink.log (default
# /tmp/data-governance/flink) and prints what `flink run` prints, with a fresh job id.
if [ "$#" -lt 1 ] || [ -z "$1" ]; then
    echo "usage: flinkJobSubmit.sh scriptId" >&2
    exit 1
fi
home="${FLINK_LOG_HOME:-/tmp/data-governance/flink}"
mkdir -p "$home"
id=$(od -An -N16 -tx1 /dev/urandom | tr -d ' \n')
echo "$(date '+%Y-%m-%d %H:%M:%S') submit $id flinkJobSubmit $1" >> "$home/flink.log"
echo "Job has been submitted with JobID $id"
