#!/bin/sh
# Stand-in of the Canal start script that the governance service's CanalDataSourceService runs (setting
# canal.start.script):
#   startcanal.sh <dbName> <dbAddress> <dbUsername> <dbPassword> <filter> <dynamicTopic> <partitionHash> <destination;>
# filter is "db.t1,db.t2", dynamicTopic "db_t1:db.t1,...", partitionHash "db.t1:pk,..." (Canal's own formats).
# No Canal server runs: the script writes the instance configuration of the destination,
# $CANAL_HOME/conf/<destination>/instance.properties (CANAL_HOME defaults to /tmp/data-governance/canal), appends
# the start to $CANAL_HOME/logs/canal.log and prints it.
if [ "$#" -lt 8 ]; then
    echo "usage: startcanal.sh dbName dbAddress dbUsername dbPassword filter dynamicTopic partitionHash destination;" >&2
    exit 1
fi
home="${CANAL_HOME:-/tmp/data-governance/canal}"
destination="${8%;}"
mkdir -p "$home/conf/$destination" "$home/logs"
cat > "$home/conf/$destination/instance.properties" <<PROPERTIES
canal.instance.master.address=$2
canal.instance.dbUsername=$3
canal.instance.dbPassword=$4
canal.instance.defaultDatabaseName=$1
canal.instance.connectionCharset=UTF-8
canal.instance.filter.regex=$5
canal.mq.dynamicTopic=$6
canal.mq.partitionHash=$7
PROPERTIES
line="$(date '+%Y-%m-%d %H:%M:%S') start destination $destination from $2 ($5)"
echo "$line" >> "$home/logs/canal.log"
echo "$line"
